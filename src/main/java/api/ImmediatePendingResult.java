/*
 * Pending result that is already resolved when built: it stores the given Status cast to R and
 * returns that same object from c, ignoring the argument.
 */
package api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ImmediatePendingResult<R extends Result> extends BasePendingResult<R> {
    public final R result;

    public ImmediatePendingResult(Status status) {
        super(null);
        this.result = (R) status;
    }

    @Override
    public final R c(Status status) {
        return this.result;
    }
}
