/*
 * Forwards phone verification events for one number to a PhoneAuthViewModel, turning each callback
 * into a PhoneResult passed to postResult. When a code is sent, it first stores the verification
 * id and resend token on the view model. Automatic completion posts a verified result flagged as
 * auto verified, and a failure posts the exception itself.
 */
package app.auth2;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;

import e4.PhoneCodeSentResult;
import e4.PhoneResult;
import app.util3.AuthException;

public final class PhoneAuthCallbacks extends auth.core.VerificationStateCallbacks {
    public final String phoneNumber;
    public final PhoneAuthViewModel viewModel;

    public PhoneAuthCallbacks(PhoneAuthViewModel phoneAuthViewModel, String phoneNumber) {
        this.viewModel = phoneAuthViewModel;
        this.phoneNumber = phoneNumber;
    }
    @Override
    public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        PhoneAuthViewModel phoneAuthViewModel = this.viewModel;
        // Both fields are set before postResult, so they are already in place on the view model
        // when the code-sent result is posted.
        phoneAuthViewModel.verificationId = verificationId;
        phoneAuthViewModel.forceResendingToken = forceResendingToken;
        this.viewModel.postResult(PhoneResult.of(new PhoneCodeSentResult(this.phoneNumber)));
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        // The true flag marks this credential as obtained without the user typing a code.
        this.viewModel.postResult(PhoneResult.verified(new PhoneVerification(this.phoneNumber, phoneAuthCredential, true)));
    }

    @Override
    public void onVerificationFailed(AuthException authException) {
        this.viewModel.postResult(PhoneResult.of(authException));
    }
}
