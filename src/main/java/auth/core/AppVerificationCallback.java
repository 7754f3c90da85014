/*
 * Finishes a phone-number verification request once an app-identity task completes. It takes the
 * verification, captcha and attestation tokens from the task's AppIdentityResult, or logs the
 * failure and goes on with all three null. It then checks the request's timeout and builds an n1_2
 * request from the phone number, timeout, resend flag, FirebaseAuth fields and tokens. That
 * request goes to the auth's d0_2 client inside a b_2 call, with the request's callbacks wrapped
 * in FallbackPhoneAuthCallbacks when no captcha token came back.
 */
package auth.core;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.b_2;
import com.google.android.gms.internal.firebase_auth_api.d0_2;
import com.google.android.gms.internal.firebase_auth_api.n1_2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

import auth.safetynet.AppIdentityResult;

import o8.OnCompleteListener;
import o8.Task;

public final class AppVerificationCallback implements OnCompleteListener {
  public final String appIdentifier;
  public final FirebaseAuth auth;
  public final RecaptchaCompletionListener request;

  public AppVerificationCallback(FirebaseAuth auth, RecaptchaCompletionListener request, String appIdentifier) {
    this.auth = auth;
    this.request = request;
    this.appIdentifier = appIdentifier;
  }

  @Override
  public final void onComplete(Task task) {
    String captchaResult = null;
    String verificationResult = null;
    String attestationResult;
    // On the branch where task.q() is false, the exception decides the path: an
    // AppIdentityException goes to FirebaseAuth.n with the request and identifier, and nothing
    // else here runs.
    if (!task.q()) {
      Exception exception = task.l();
      if ((exception instanceof AppIdentityException)) {
        FirebaseAuth.n((AppIdentityException)exception, this.request, this.appIdentifier);
        return;
      }

      String errorMessage;
      // Any other exception is only logged, and attestationResult is set to null so all three
      // tokens stay null while the request still goes ahead.
      attestationResult = null;
      if (task.l() != null) {
        errorMessage = task.l().getMessage();
      } else {
        errorMessage = "";
      }
      String messageText = String.valueOf(errorMessage);

      // A null or empty message logs only the fixed prefix.
      Log.e("FirebaseAuth", messageText.length() != 0 ? "Error while validating application identity: ".concat(messageText) : new String("Error while validating application identity: "));
      Log.e("FirebaseAuth", "Proceeding without any application identifier.");
    } else {
      verificationResult = ((AppIdentityResult)task.m()).verificationToken;
      captchaResult = ((AppIdentityResult)task.m()).captchaToken;
      attestationResult = ((AppIdentityResult)task.m()).attestationToken;
    }

    FirebaseAuth auth = this.auth;
    RecaptchaCompletionListener request = this.request;
    String captchaToken = captchaResult;
    String verificationToken = verificationResult;
    String attestationToken = attestationResult;

    long timeoutSeconds = request.timeoutSeconds;
    // The timeout must lie in 0..120 inclusive; 121 or -1 throws here before any request is built,
    // while 0 and 120 pass.
    if ((timeoutSeconds < 0L) || (timeoutSeconds > 120L)) {
      throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
    }
    String phoneNumber = request.phoneNumber;
    z6.j_2.e(phoneNumber);

    // The third argument is true only when the request carries a resending token.
    n1_2 phoneRequest = new n1_2(phoneNumber, timeoutSeconds, request.resendingToken != null, auth.i, auth.k, captchaToken, verificationToken, attestationToken, auth.m());
    boolean noCaptchaToken = TextUtils.isEmpty(captchaResult);
    PhoneAuthCallbacks callbacks = request.callbacks;

    // Without a captcha token the callbacks are wrapped unless the request keeps its own
    if ((noCaptchaToken) && (!request.keepOriginalCallbacks)) {
      PhoneAuthCallbacks originalCallbacks = request.callbacks;
      callbacks = new FallbackPhoneAuthCallbacks(auth, request, originalCallbacks);
    }
    d0_2 apiClient = auth.e;

    b_2 apiCall = new b_2(phoneRequest);
    apiCall.d(auth.a);
    Executor executor = request.executor;

    // The call gets the request's activity and executor, the chosen callbacks and phoneRequest.b
    // before it is handed to the client on the next line.
    apiCall.f(request.activity, callbacks, phoneRequest.b, executor);
    apiClient.a(apiCall);
  }
}
