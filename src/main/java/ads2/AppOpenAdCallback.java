/*
 * Abstract handle for a full-screen app-open ad: a caller gives it a full-screen content callback
 * and asks it to show the ad on an activity.
 */
package ads2;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager$showStartAds$3$fullScreenContentCallback$1;

import u5.d_2;

public abstract class AppOpenAdCallback {
    /**
     * Builder base typed to AppOpenAdCallback; it adds nothing beyond a no-argument constructor.
     */
    public static abstract class AppOpenAdCallbackBuilder extends d_2<AppOpenAdCallback> {
        public AppOpenAdCallbackBuilder() {
            super();
        }
    }

    public abstract void setFullScreenCallback(AppOpenManager$showStartAds$3$fullScreenContentCallback$1 callback);
    public abstract void showAd(@RecentlyNonNull Activity activity);
}
