/*
 * Application wrapper backed by the given app's device-protected storage context, returning itself
 * as its application context.
 */
package app.common;

import android.app.Application;
import android.content.Context;

public final class DeviceProtectedApp extends Application{
    public DeviceProtectedApp(Application app) {
        attachBaseContext(app.createDeviceProtectedStorageContext());
    }

    @Override
    public final Context getApplicationContext() {
        return this;
    }
}
