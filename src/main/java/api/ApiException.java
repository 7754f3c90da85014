/*
 * Checked exception that carries a Status and builds its message from that status.
 */
package api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        // Code 7 with a null status message gives "7: ", and a non-null message is appended after
        // the colon.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
