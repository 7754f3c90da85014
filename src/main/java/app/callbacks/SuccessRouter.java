/*
 * Success listener whose action is chosen by kind. Kinds 0 and 1 forward the stored IdP response
 * and the AuthResult to handleSuccess on a WelcomeBackViewModel or a ResultHandler. Any other kind
 * builds an impression event keyed by the success value and submits its bytes through the logger's
 * DelegatingCallback.
 */
package app.callbacks;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthResult;
import com.google.protobuf.w_2;

import java.util.HashMap;

import app.handlers2.ResultHandler;
import o8.OnSuccessListener;
import oc.y0_2;

public final class SuccessRouter implements OnSuccessListener {
    public final Object argument;
    public final Object target;
    /**
     * The kind decides how target and argument are cast, so a mismatch raises ClassCastException
     * only when success arrives.
     */
    public final int kind;

    public SuccessRouter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onSuccess(Object arg) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
            {
                AuthResult authResult = (AuthResult)arg;
                WelcomeBackViewModel welcomeBackViewModel = (WelcomeBackViewModel)target;
                welcomeBackViewModel.handleSuccess((IdpResponse)argument, authResult);
                break;
            }
            case 1:
            {
                AuthResult authResult = (AuthResult)arg;
                ResultHandler resolver = (ResultHandler)target;
                resolver.handleSuccess((IdpResponse)argument, authResult);
                break;
            }
            // This branch matches MultiCallback.onSuccess except for the event type, which here is
            // IMPRESSION instead of CLICK.
            default:
            {
                y0_2 logger = (y0_2)target;
                sc.h_2 source = (sc.h_2)argument;
                String key = (String)arg;
                HashMap eventMap = y0_2.h;
                ec.i_2 type = ec.i_2.IMPRESSION_EVENT_TYPE;
                w_2.a_2 builder = logger.a(source, key);
                builder.m();
                ec.a_2.F((ec.a_2)builder.c, type);
                byte[] bytes = ((ec.a_2)builder.k()).j();
                ((DelegatingCallback)logger.a).submitBytes(bytes);
                break;
            }
        }
    }
}
