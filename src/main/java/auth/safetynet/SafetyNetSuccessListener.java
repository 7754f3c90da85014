/*
 * Checks the result of a SafetyNet attestation. It reads the JWS string, parses its claims with
 * JsonParser, and passes only if basicIntegrity is true and advice is empty. A pass completes
 * taskSource with an AuthToken whose first slot holds the JWS. Any other outcome logs its reason
 * and hands the same taskSource to RecaptchaHelper.attemptRecaptcha.
 */
package auth.safetynet;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import a6.d_2;
import j8.b_2;
import j8.c_2;
import o8.OnSuccessListener;
import o8.TaskCompletionSource;
import api.i_2;

public final class SafetyNetSuccessListener implements OnSuccessListener {
    public final RecaptchaHelper recaptchaHelper;
    public final TaskCompletionSource taskSource;
    public final FirebaseAuth auth;
    public final ProcessDeathHelper processHelper;
    public final Activity activity;

    public SafetyNetSuccessListener(Activity activity, TaskCompletionSource taskCompletionSource, FirebaseAuth firebaseAuth, ProcessDeathHelper processDeathHelper, RecaptchaHelper recaptchaHelper) {
        this.recaptchaHelper = recaptchaHelper;
        this.taskSource = taskCompletionSource;
        this.auth = firebaseAuth;
        this.processHelper = processDeathHelper;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean passed = false;
        d_2 apiResult = (b_2) obj;
        int zero = DefaultValues.ZERO;
        // B() on the wrapped result gives the JWS string. A null result or an empty string skips
        // parsing and counts as a failure.
        if (apiResult != null && !TextUtils.isEmpty(((c_2) ((i_2) apiResult.c)).B())) {
            String jwsResult = ((c_2) ((i_2) apiResult.c)).B();
            AttestationResult attestationResult = null;
            if (!TextUtils.isEmpty(jwsResult)) {
                Map claims = JsonParser.parse(jwsResult);
                // A claim of the wrong type throws ClassCastException. That leaves
                // attestationResult null, and it is then logged as unparseable.
                try {
                    AttestationResult parsed = new AttestationResult();
                    Object basicIntegrity = claims.get("basicIntegrity");
                    // A missing basicIntegrity claim counts as false.
                    parsed.basicIntegrity = basicIntegrity != null && ((Boolean) basicIntegrity).booleanValue();
                    String advice = (String) claims.get("advice");
                    // Missing advice becomes an empty string, which the pass check below treats as
                    // no advice.
                    if (advice == null) {
                        advice = "";
                    }
                    parsed.advice = advice;
                    attestationResult = parsed;
                } catch (ClassCastException unused) {
                }
            }
            if (attestationResult == null) {
                Log.e("a0", "Unable to parse SafetyNet AttestationResponse");
            } else if (attestationResult.basicIntegrity) {
                // For example, claims with basicIntegrity true and no advice set passed to true.
                // The same claims with any nonempty advice are rejected, and the advice is logged.
                if (TextUtils.isEmpty(attestationResult.advice)) {
                    passed = true;
                } else {
                    Log.e("a0", "SafetyNet Attestation has advice: \n".concat(String.valueOf(attestationResult.advice)));
                }
            } else {
                Log.e("a0", "SafetyNet Attestation fails basic integrity.");
            }
        } else {
            Log.e("a0", "No SafetyNet AttestationResponse passed.");
        }
        TaskCompletionSource taskCompletionSource = this.taskSource;
        if (passed) {
            // The JWS is read again from apiResult. passed is only true when that string was
            // nonempty, so the token always carries a value.
            taskCompletionSource.b(new AuthToken(((c_2) ((i_2) apiResult.c)).B(), null, null));
            return;
        }
        RecaptchaHelper recaptchaHelper = RecaptchaHelper.INSTANCE;
        Log.i("k0", "Attempting Recaptcha after invalid SafetyNet response");
        this.recaptchaHelper.getClass();
        // Every failure path ends here, including a missing response, a failed parse, failed
        // integrity and present advice.
        RecaptchaHelper.attemptRecaptcha(this.auth, this.processHelper, this.activity, taskCompletionSource);
    }
}
