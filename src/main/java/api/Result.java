/*
 * Any result that exposes the Status describing its outcome.
 */
package api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
