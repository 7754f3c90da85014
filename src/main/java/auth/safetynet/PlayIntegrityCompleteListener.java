/*
 * Handles the finished Play Integrity token task. If the task reports success with a non-null
 * result and a nonempty token, taskSource is completed with an AuthToken whose third slot holds
 * that token. Any other outcome is logged, and a SafetyNet attestation call is built from the app
 * context, the payload bytes and the app's API key. Its success goes to SafetyNetSuccessListener
 * and its completion to RecaptchaCompletionListener. Both listeners get the same taskSource, auth,
 * processHelper, helper and activity.
 */
package auth.safetynet;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.io.UnsupportedEncodingException;

import o8.OnCompleteListener;
import o8.Task;
import o8.TaskCompletionSource;
import app.util3.FirebaseApp;

public final class PlayIntegrityCompleteListener implements OnCompleteListener {

    public final RecaptchaHelper helper;
    public final TaskCompletionSource taskSource;
    public final FirebaseAuth auth;
    public final String payload;
    public final ProcessDeathHelper processHelper;
    public final Activity activity;

    public PlayIntegrityCompleteListener(RecaptchaHelper recaptchaHelper, TaskCompletionSource taskCompletionSource, FirebaseAuth firebaseAuth, String idToken, ProcessDeathHelper processDeathHelper, Activity activity) {
        this.helper = recaptchaHelper;
        this.taskSource = taskCompletionSource;
        this.auth = firebaseAuth;
        this.payload = idToken;
        this.processHelper = processDeathHelper;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Every field is copied to a local once, and all later steps use only these locals.
        TaskCompletionSource taskSource = this.taskSource;
        ProcessDeathHelper processHelper = this.processHelper;
        Activity activity = this.activity;
        RecaptchaHelper helper = this.helper;
        FirebaseAuth auth = this.auth;
        String payload = this.payload;

        helper.getClass();
        // All three checks must pass. An empty token counts the same as a failed task and takes
        // the fallback path.
        if (task.q() && task.m() != null && !TextUtils.isEmpty(((x9.d_2) task.m()).a())) {
            String token = ((x9.d_2) task.m()).a();
            taskSource.b(new AuthToken(null, null, token));
        } else {
            // When l() is null the message is empty. The message is appended to the log text with
            // no separator.
            String tmp = task.l() == null ? "" : task.l().getMessage();
            Log.e("k0", "Play Integrity Token fetch failed, falling back to SafetyNet/Recaptcha" + tmp);

            FirebaseApp app = auth.a;
            app.a();
            w6.a_2<w6.a_2.c_2.c_3> safetyNetApi = j8.a_2.a;
            w6.d_2 client = new j8.d_2(app.a);
            // The array starts empty, so a null payload, or a failed UTF-8 encoding, still sends a
            // zero-length array to the attestation call.
            byte[] payloadBytes = new byte[0];
            if (payload != null) {
                try {
                    payloadBytes = payload.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e("k0", "Failed to getBytes with exception: " + e.getMessage());
                }
            }
            app.a();
            // The API key is read from app.c after a second call to app.a().
            String apiKey = app.c.a;
            // Build and dispatch the SafetyNet attestation call, bridging its result into a task.
            x6.c0_2 apiManager = client.h;
            z7.h_2 attestationCall = new z7.h_2(apiManager, payloadBytes, apiKey);
            // The call is handed to apiManager.b with the value 0 before any listener is attached
            // below.
            apiManager.b.b(0, attestationCall);
            j8.b_2 response = new j8.b_2();
            z6.a0_2 converter = new z6.a0_2(response);
            // resultSource connects the call to the listeners. z_2 links attestationCall, this
            // source and converter, and the source's task a is what the listeners are attached to.
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            attestationCall.b(new z6.z_2(attestationCall, resultSource, converter));
            SafetyNetSuccessListener successListener = new SafetyNetSuccessListener(activity, taskSource, auth, processHelper, helper);
            o8.b0_2 safetyNetTask = resultSource.a;
            safetyNetTask.getClass();
            // Success is delivered through o8.j_2.a to successListener. The completion listener is
            // attached separately on the next line.
            safetyNetTask.g(o8.j_2.a, successListener);
            safetyNetTask.f(new RecaptchaCompletionListener(activity, taskSource, auth, processHelper, helper));
        }
    }
}
