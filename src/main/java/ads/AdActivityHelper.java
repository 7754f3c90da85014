/*
 * Base set of activity and WebView hooks whose defaults mostly do nothing: configuration changes
 * are not handled, a fixed error code is returned and cutout mode is left alone. Only
 * configureWebSettings does work. It runs a settings task and then turns off file-URL access to
 * other file URLs and to any origin.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

public class AdActivityHelper {
    public AdActivityHelper(int i) {
    }

    public boolean shouldHandleConfigChange(Activity activity, Configuration configuration) {
        return false;
    }

    public int getDefaultErrorCode(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }

    public void configureWebSettings(Context context, WebSettings webSettings) {
        // The task is started before the two file-URL restrictions below are set.
        SafeRunner.run(context, new WebSettingsTask(context, webSettings));
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    public void applyCutoutMode(Activity activity) {
    }
}
