/*
 * Broadcast receiver that takes the lock on e40.b, clears the flags e40.c and e40.d and logs a
 * warning. It then passes the context to e0_2.H0 after the lock is released.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.e40;

public final class AdDebugReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (e40.b) {
            e40.c = false;
            e40.d = false;
            AppLog.warn("Ad debug logging enablement is out of date.");
        }
        androidx.appcompat.app.e0_2.H0(context);
    }
}
