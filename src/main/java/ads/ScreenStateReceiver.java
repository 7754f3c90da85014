/*
 * Receiver that keeps the owner's userPresent flag in step with the screen. USER_PRESENT sets it
 * true, SCREEN_OFF sets it false, and any other action leaves it unchanged.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final AdUtils owner;

    public ScreenStateReceiver(AdUtils adUtils) {
        this.owner = adUtils;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean equals = "android.intent.action.USER_PRESENT".equals(intent.getAction());
        AdUtils adUtils = this.owner;
        if (equals) {
            adUtils.userPresent = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            adUtils.userPresent = false;
        }
    }
}
