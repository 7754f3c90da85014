/*
 * Base type for pending results, with a callback that receives the final Status.
 */
package api;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {
    public interface ResultCallback {
        void onResult(Status status);
    }
}
