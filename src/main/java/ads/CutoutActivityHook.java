/*
 * Overrides applyCutoutMode so that, when a feature flag is on, a full-screen activity is switched
 * to display-cutout layout mode 1 and given a CutoutInsetsListener. The stored cutout override is
 * read from SettingsStore under its lock, after ensureLoaded.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.do__2;
import com.google.android.gms.internal.ads.nk_2;

public final class CutoutActivityHook extends CarrierNetworkType {
    @Override
    public final void applyCutoutMode(Activity activity) {
        if (nk_2.d.c.a(do__2.I0).booleanValue()) {
            SettingsStore settingsStore = z5.q_2.z.g.h();
            // ensureLoaded runs before the lock is taken, so the override read below comes from
            // loaded settings.
            settingsStore.ensureLoaded();
            String str = null;
            synchronized (settingsStore.lock) {
                str = settingsStore.cutoutOverride;
            }
            // Only apply the cutout mode when no override is stored and the activity is full screen.
            if (str == null && !activity.isInMultiWindowMode()) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The attributes are written back only when the mode actually changes, which
                // avoids a needless window update.
                if (1 != attributes.layoutInDisplayCutoutMode) {
                    AdapterEntryIterator.setCutoutMode(attributes, 1);
                    window.setAttributes(attributes);
                }
                // The insets listener is installed even when the mode was already 1.
                View.OnApplyWindowInsetsListener insetsListener = new CutoutInsetsListener(activity);
                activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(insetsListener);
            }
        }
    }
}
