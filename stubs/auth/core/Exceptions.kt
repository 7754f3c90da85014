// Stand-ins for two Firebase Auth exceptions, which LoginFragment and RegistrationFragment catch under their
// obfuscated names: f = FirebaseAuthInvalidUserException (no such account), e_2 =
// FirebaseAuthInvalidCredentialsException (bad e-mail, wrong or weak password, unusable credential).
package auth.core

import com.google.firebase.auth.FirebaseAuthException

class f(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class e_2(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
