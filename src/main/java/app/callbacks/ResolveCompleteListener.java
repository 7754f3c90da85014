/*
 * Handles a finished credential request for WelcomeBackViewModel. A returned credential goes to
 * handleCredential. A failure with status code 6 becomes a PendingIntentRequiredException with
 * request code 101. Other caught failures fall back to proceedWithoutCredential.
 */
package app.callbacks;

import com.google.android.gms.common.api.Status;

import app.model.PendingIntentRequiredException;
import app.model.Resource;
import o8.OnCompleteListener;
import o8.Task;

public final class ResolveCompleteListener implements OnCompleteListener {
    public final WelcomeBackViewModel owner;

    public ResolveCompleteListener(WelcomeBackViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        WelcomeBackViewModel named = this.owner;
        try {
            named.handleCredential(((o6.b_2) (w6.i_2) ((o6.a_2) task.n(w6.b_2.class)).c).N());
            return;
        } catch (w6.h_2 ex) {
            Status statusRef = ex.b;
            // Any other status code leaves the catch and reaches the same fallback as the second
            // catch.
            if (statusRef.c == 6) {
                named.setResult(Resource.forFailure(new PendingIntentRequiredException(101, statusRef.e)));
                return;
            }
        } catch (w6.b_2 ex) {
            // falls through to the fallback below
        }
        named.proceedWithoutCredential();
    }
}
