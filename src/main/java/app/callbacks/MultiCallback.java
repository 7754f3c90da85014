/*
 * One class serves several unrelated callback interfaces by storing two untyped objects and
 * casting them to whatever each interface method needs. Each instance is meaningful for only the
 * interface the caller registered it under, and a constructor argument of the wrong type surfaces
 * as a ClassCastException when that method runs. The then path links a pending credential and
 * merges profile data through ProfileMerger. The onFailure path routes a WelcomeBackViewModel past
 * a failed credential step. The onSuccess path builds and submits a click event keyed by the
 * success value.
 */
package app.callbacks;

import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzz;
import com.google.protobuf.w_2;
import com.yandex.mobile.ads.impl.a70;
import com.yandex.mobile.ads.impl.f00;
import com.yandex.mobile.ads.impl.f51;
import com.yandex.mobile.ads.impl.h00;
import com.yandex.mobile.ads.impl.hm_2;
import com.yandex.mobile.ads.impl.hy0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mn_2;

import java.util.HashMap;
import java.util.List;

import app.services.LogFailureListener;
import app.util.CredentialsHelper;
import o8.Continuation;
import o8.OnFailureListener;
import o8.OnSuccessListener;
import o8.Task;
import o8.Tasks;
import o8.b0_2;

import oc.y0_2;

public final class MultiCallback implements OnFailureListener, Continuation, OnSuccessListener, tc.a_2.a_3, a70.a_2, h00.a_2, mn_2.g_2.a_2
{
    /**
     * The meaning of first and second is fixed by which interface method will be invoked, not by
     * these field names.
     */
    public final Object first;
    public final Object second;

    public MultiCallback(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public List a(int sourceWidth, f51 image, int[] bounds) {
        return mn_2.g((mn_2.c_2) ((MultiCallback) this).first, (int[]) ((MultiCallback) this).second, sourceWidth, image, bounds);
    }

    @Override
    public Object then(Task task) {
        AuthCredential credential = (AuthCredential) this.first;
        IdpResponse idpResponse = (IdpResponse) this.second;
        AuthResult authResult = (AuthResult) task.n(Exception.class);
        // With no credential to link, the existing AuthResult is wrapped in an already-completed
        // task so the continuation still yields a Task.
        if (credential == null) {
            return Tasks.forResult(authResult);
        }

        zzz user = authResult.Y();
        Task linkingTask = user.M(credential);
        // ProfileMerger runs after linking and receives the linked AuthResult, filling any missing
        // display name or photo from the IdP response.
        Task merged = linkingTask.k(new ProfileMerger(idpResponse));

        LogFailureListener failureLogger = new LogFailureListener("WBPasswordHandler", "linkWithCredential+merge failed.", 0);
        b0_2 task1 = (b0_2) merged;
        // The failure listener only logs; the merged task itself is returned, so callers still
        // observe its outcome.
        task1.e(o8.j_2.a, failureLogger);

        return task1;
    }

    @Override
    public void d(tc.b_2 event) {
        ((tc.a_2.a_3) this.first).d(event);
        ((tc.a_2.a_3) this.second).d(event);
    }

    @Override
    public void onFailure(Exception error) {
        WelcomeBackViewModel viewModel = (WelcomeBackViewModel) this.first;
        Credential credential = (Credential) this.second;

        // Only these two error types pass the credential to the credentials client, but every
        // failure continues without the credential.
        if (error instanceof eb.f || error instanceof eb.e_2) {
            CredentialsHelper.getClient(viewModel.application).d(credential);
        }
        viewModel.proceedWithoutCredential();
    }

    @Override
    public void onSuccess(Object value) {
        y0_2 logger = (y0_2) this.first;
        sc.h_2 source = (sc.h_2) this.second;
        String idempotentKey = (String) value;
        HashMap eventMap = y0_2.h;
        ec.i_2 type = ec.i_2.CLICK_EVENT_TYPE;

        // The success value is the idempotency key for the event; the built event is tagged as a
        // click, serialized and submitted through the logger's DelegatingCallback.
        w_2.a_2 builder = logger.a(source, idempotentKey);
        builder.m();
        ec.a_2.F((ec.a_2) builder.c, type);

        byte[] bytes = ((ec.a_2) builder.k()).j();

        DelegatingCallback callback = (DelegatingCallback) logger.a;
        callback.submitBytes(bytes);
    }

    @Override
    public void a(f00 error) {
        hy0.e((hy0) this.first, (hy0.a_2) this.second, error);
    }

    @Override
    public void invoke(Object value) {
        Exception exception = (Exception) this.second;
        l8_2 reader = (l8_2) value;
        hm_2.M((l8_2.a_2) this.first, exception, reader);
    }
}
