/*
 * Runs one of four unrelated deferred jobs chosen by mode: 0 loads ad settings from shared
 * preferences into a SettingsStore, 1 hands a callback result and task source to a handler, 2 sets
 * or clears a measurement user property, and any other mode sends default event parameters to the
 * remote measurement service. The three Object slots are untyped and each branch casts them back,
 * so a mode paired with the wrong slot contents fails with ClassCastException.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.firebase_auth_api.b0_2;
import com.google.android.gms.internal.firebase_auth_api.c0_2;
import com.google.android.gms.internal.firebase_auth_api.d0_2;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

import common.Checks;

import measurement.Logger;
import measurement.MeasurementContext;
import measurement.MeasurementService;
import measurement.RemoteService;
import measurement.ServiceConnector;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.TaskSource;

public final class DispatchRunnable implements Runnable {
    /**
     * The first two constructors fix mode at 0 and 1; the third takes it from the caller, and any
     * value other than 0, 1 or 2 reaches the default branch.
     */
    public final int mode;

    /**
     * Slot meaning depends on mode; the third constructor puts the owner in third, the parcel in
     * first and the extra in second.
     */
    public final Object second;

    public final Object third;

    public final Object first;

  @Override
  public final void run() {
    switch (mode) {

        default:
            Object parcel = first;
            ServiceConnector connector = (ServiceConnector) third;
            RemoteService remote = connector.service;
            // With no service on the connector, the parameters are dropped and only an error is
            // logged.
            if (remote == null) {
                Logger logger = ((MeasurementContext) connector.context).logger;
                MeasurementContext.checkInitialized(logger);
                logger.error.log("Failed to send default event parameters to service");
            } else {
                try {
                    Checks.checkNotNull((zzq) parcel);
                    remote.setDefaultEventParameters((Bundle) second, (zzq) parcel);
                } catch (final RemoteException remoteError) {
                    Logger logger = ((MeasurementContext) connector.context).logger;
                    MeasurementContext.checkInitialized(logger);
                    logger.error.logWith(remoteError, "Failed to send default event parameters to service");
                }
            }
            break;
        case 2:
            final MeasurementService service = (MeasurementService) third;
            service.engine.prepare();
            final zzli property = (zzli) first;
            final Object value = property.D();
            final Object target = second;
            // A null value from D means removal, done by the property's c field; otherwise the
            // whole property is stored.
            if (value == null) {
                service.engine.removeUserProperty(property.c, (zzq) target);
            }
            else {
                service.engine.setUserProperty(property, (zzq) target);
            }
            break;
        case 1:
            d0_2 callback = (d0_2) first;
            ((c0_2) second).a((TaskSource) third, callback.a);
            break;
        case 0:
            final SettingsStore store = (SettingsStore) first;
            final Context context_2 = (Context) second;
            store.getClass();
            // Mode 0 opens the preferences file in private mode (0); the third slot is not read
            // here.
            SharedPreferences prefs_2 = context_2.getSharedPreferences("admob", 0);
            SharedPreferences.Editor edit_1 = prefs_2.edit();
            // The whole reload happens under store.lock, and each read passes the field's current
            // value as the default, so a key absent from preferences keeps what is already in
            // memory.
            synchronized (store.lock) {
                store.prefs = prefs_2;
                store.editor = edit_1;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                store.useHttps = store.prefs.getBoolean("use_https", store.useHttps);
                store.contentUrlOptedOut = store.prefs.getBoolean("content_url_opted_out", store.contentUrlOptedOut);
                store.contentUrlHashes = store.prefs.getString("content_url_hashes", store.contentUrlHashes);
                store.gadIdless = store.prefs.getBoolean("gad_idless", store.gadIdless);
                store.contentVerticalOptedOut = store.prefs.getBoolean("content_vertical_opted_out", store.contentVerticalOptedOut);
                store.contentVerticalHashes = store.prefs.getString("content_vertical_hashes", store.contentVerticalHashes);
                store.versionCode = store.prefs.getInt("version_code", store.versionCode);
                // App settings are rebuilt as a new r30 from the stored string and last-update
                // time, defaulting to the current object's e and f.
                store.appSettings = new r30(store.prefs.getString("app_settings_json", store.appSettings.e), store.prefs.getLong("app_settings_last_update_ms", store.appSettings.f));
                store.lastBackgroundTime = store.prefs.getLong("app_last_background_time_ms", store.lastBackgroundTime);
                store.requestInSessionCount = store.prefs.getInt("request_in_session_count", store.requestInSessionCount);
                store.firstAdReqTime = store.prefs.getLong("first_ad_req_time_ms", store.firstAdReqTime);
                store.neverPoolSlots = store.prefs.getStringSet("never_pool_slots", store.neverPoolSlots);
                store.displayCutout = store.prefs.getString("display_cutout", store.displayCutout);
                store.appMeasurementNpa = store.prefs.getInt("app_measurement_npa", store.appMeasurementNpa);
                store.sdAppMeasureNpa = store.prefs.getInt("sd_app_measure_npa", store.sdAppMeasureNpa);
                store.sdAppMeasureNpaTs = store.prefs.getLong("sd_app_measure_npa_ts", store.sdAppMeasureNpaTs);
                store.inspectorInfo = store.prefs.getString("inspector_info", store.inspectorInfo);
                store.linkedDevice = store.prefs.getBoolean("linked_device", store.linkedDevice);
                store.linkedAdUnit = store.prefs.getString("linked_ad_unit", store.linkedAdUnit);
                // A missing key parses as the empty object; malformed JSON is logged and leaves
                // nativeAdvancedSettings unchanged.
                try {
                    store.nativeAdvancedSettings = new JSONObject(store.prefs.getString("native_advanced_settings", "{}"));
                } catch (JSONException error) {
                    AppLog.error("Could not convert native advanced settings to json object", error);
                }
                // Runs last, still under the lock, after every field has been reloaded.
                store.onSettingsLoaded();
            }
            break;
    }
  }

  public DispatchRunnable(SettingsStore ssr, Context c) {
    mode = 0;
    this.first = ssr;
    this.second = c;
    this.third = "admob";
  }

  public DispatchRunnable(d0_2 result, b0_2 handler, TaskSource source) {
      mode = 1;
      this.first = result;
      this.second = handler;
      this.third = source;
  }

  public DispatchRunnable(Object owner, AbstractSafeParcelable parcel, Parcelable extra, int mode) {
    this.mode = mode;
    this.third = owner;
    this.first = parcel;
    this.second = extra;
  }
}
