/*
 * Runs as a continuation after a sign-in or link task and fills in a missing display name or photo
 * URI from the identity-provider response. When the account already has both, the AuthResult is
 * returned in a completed task at once. Otherwise a profile update request is built and submitted
 * through the Firebase Auth API, and any failure is logged. The result then chains into a
 * RecaptchaCompletionListener holding the original AuthResult.
 */
package app.callbacks;

import android.net.Uri;
import android.text.TextUtils;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.User;
import com.google.android.gms.internal.firebase_auth_api.b0_2;
import com.google.android.gms.internal.firebase_auth_api.d0_2;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.zzz;

import app.services.LogFailureListener;
import o8.Continuation;
import o8.Task;
import o8.Tasks;

public final class ProfileMerger implements Continuation {
    public final IdpResponse response;

    public ProfileMerger(IdpResponse idpResponse) {
        this.response = idpResponse;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task tasks;
        AuthResult authResult = (AuthResult) task.m();
        zzz firebaseUser = authResult.Y();
        String displayName = firebaseUser.c.d;
        Uri photoUri = firebaseUser.H();
        // Fast path: nothing is missing, so no profile update is sent.
        if (!TextUtils.isEmpty(displayName) && photoUri != null) {
            tasks = Tasks.forResult(authResult);
        } else {
            User user = this.response.b;
            // Account values take precedence and the IdP user only fills empty slots; for example,
            // an account with a name but no photo keeps its name and gets the IdP photo.
            if (TextUtils.isEmpty(displayName)) {
                displayName = user.e;
            }
            if (photoUri == null) {
                photoUri = user.f;
            }
            // Each flag is true only when neither the account nor the IdP supplied that value.
            boolean displayNameMissing = displayName == null;
            boolean photoUriMissing = photoUri == null;
            UserProfileChangeRequest request = new UserProfileChangeRequest(displayName, photoUri != null ? photoUri.toString() : null, displayNameMissing, photoUriMissing);
            FirebaseAuth auth = FirebaseAuth.getInstance(firebaseUser.c0());
            eb.t_2 resultCallback = new eb.t_2(auth);
            d0_2 api = auth.e;
            b0_2 operation = new com.google.android.gms.internal.firebase_auth_api.a_2(request);
            // The operation gets the app, the user and the result callback before being handed to
            // the API.
            operation.d(auth.a);
            operation.e(firebaseUser);
            operation.c(resultCallback);
            operation.f_3 = resultCallback;
            o8.b0_2 updateTask = api.a(operation);
            LogFailureListener failureLogger = new LogFailureListener("ProfileMerger", "Error updating profile", 0);
            updateTask.e(o8.j_2.a, failureLogger);
            tasks = updateTask.k(new RecaptchaCompletionListener(authResult, 0));
        }
        return tasks;
    }
}
