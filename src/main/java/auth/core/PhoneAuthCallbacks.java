/*
 * Base callbacks for phone verification: subclasses must handle completion and failure, while the
 * code-sent and auto-retrieval-timeout hooks have defaults.
 */
package auth.core;

import android.util.Log;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public abstract class PhoneAuthCallbacks
{
  public static final c7.a_2 logger = new c7.a_2("PhoneAuthProvider");

  /**
   * By default the timeout is only logged at info level under the logger's tag, and verificationId
   * is ignored.
   */
  public void onCodeAutoRetrievalTimeout(String verificationId)
  {
    Object[] formatArgs = new Object[0];
    String tag = logger.a;
    Log.i(tag, logger.d("Sms auto retrieval timed-out.", formatArgs));
  }

  public abstract void onVerificationCompleted(PhoneAuthCredential credential);

  public abstract void onVerificationFailed(wa.i_2 e);

  /**
   * Does nothing unless a subclass overrides it.
   */
  public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
  }
}
