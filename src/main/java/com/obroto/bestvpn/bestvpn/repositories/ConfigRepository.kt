/*
 * Caches the app's configuration, subscriptions and feature toggles from remote config into DAO
 * tables, and serves them back. loadParamsFromRemote fetches and activates remote values, passes
 * the ads JSON to the ads service, then parses and stores the config, subscriptions and toggles
 * before resuming its caller. getConfig reads the cached config row with id 1 and returns a
 * built-in default when that row is missing. Every cache write catches SQLite lock and constraint
 * errors, logs them to Crashlytics and analytics, and does not rethrow.
 */
package com.obroto.bestvpn.bestvpn.repositories

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabaseLockedException
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.dao.ConfigDao
import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao
import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.di.backend
import com.obroto.bestvpn.bestvpn.entities.Config
import com.obroto.bestvpn.bestvpn.entities.FeatureToggle
import com.obroto.bestvpn.bestvpn.entities.Subscription
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import json.GsonFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import com.google.firebase.crashlytics.FirebaseCrashlytics

@ActivityScope
public class ConfigRepository(private val configDao: ConfigDao,
    private val subscriptionDao: SubscriptionDao,
    private val featureToggleDao: FeatureToggleDao,
    private val appExecutors: AppExecutors,
    private val adsService: AdsServiceInterface,
    private val logService: LogService,
    private val coroutineScope: CoroutineScope,
    public val preferencesDataStore: DataStore<Preferences>) {

  /**
   * Each read of this property calls loadAll again and returns a new LiveData, so observers should
   * keep the instance they got.
   */
  public val subscriptions: LiveData<List<Subscription>>
    get() = subscriptionDao.loadAll()

  public suspend fun getConfig(): Config {
    // Only row 1 is read; loadParamsFromRemote forces the parsed config's id to 1 so it lands
    // here.
    val config = configDao.load(1)
    if (config == null) {
      // The endpoints follow the back-end setting (see di/NetworkModule.kt).
      val endpoint = backend("primary") + "api/open/"
      // The four endpoint arguments all get the same base URL; the numeric and flag arguments are
      // positional defaults that match Config's constructor order.
      return Config(1, endpoint,
          endpoint,
          endpoint,
          endpoint, 3, 1000*10, 5000, 5000,
          true, true, true, false, true, true, "",
          false, 0, 0, true, 0, 0)
    }else {
      return config
    }
  }

  /**
   * The DataStore write runs in its own IO coroutine, separate from the DAO save below, so the two
   * stores are updated independently.
   */
  private fun saveConfigToCache(config: Config) {
    try {
      // Mirror connection-related values into the preferences store
      coroutineScope.launch(Dispatchers.IO) {
        preferencesDataStore.edit {
          it[stringPreferencesKey("vpnCertificate")] = config.vpnCertificate
          it[booleanPreferencesKey("connectDurationLimited")] = config.connectDurationLimited
          it[intPreferencesKey("connectDurationLimitShort")] = config.connectDurationLimitShort
          it[intPreferencesKey("connectDurationLimitLong")] = config.connectDurationLimitLong
          it[booleanPreferencesKey("enableWireguard")] = config.enableWireguard
        }
      }
      // Unlike the DataStore write, this save runs on the caller's thread, which is the diskIO
      // executor when called from the remote-config listener.
      configDao.save(config)
    } catch (ex : SQLiteDatabaseLockedException) {
      ex.printStackTrace()
      FirebaseCrashlytics.getInstance().log("event_code_25014")
      FirebaseCrashlytics.getInstance().recordException(ex)
      val bundle = Bundle()
      bundle.putString("message", ex.message)
      logService.analyticLog("save_config_to_cache_error", bundle)
    } catch (ex : SQLiteConstraintException) {
      ex.printStackTrace()
      FirebaseCrashlytics.getInstance().log("event_code_25014")
      FirebaseCrashlytics.getInstance().recordException(ex)
      val bundle = Bundle()
      bundle.putString("message", ex.message)
      logService.analyticLog("save_config_to_cache_error", bundle)
    }
  }
  private fun saveFeatureTogglesToCache(featureToggles: List<FeatureToggle?>?) {
    try {
      // Delete-then-save replaces the table as a whole; a null or missing list clears all toggles
      // because orEmpty yields an empty list.
      featureToggleDao.deleteAll()
      // Null entries from Gson parsing are dropped before saving.
      featureToggleDao.saveAll(featureToggles.orEmpty().filterNotNull())
    } catch (ex : SQLiteDatabaseLockedException) {
      ex.printStackTrace()
      FirebaseCrashlytics.getInstance().log("event_code_25016")
      FirebaseCrashlytics.getInstance().recordException(ex)
      val bundle = Bundle()
      bundle.putString("message", ex.message)
      logService.analyticLog("save_feature_toggle_to_cache_error", bundle)
    } catch (ex : SQLiteConstraintException) {
      ex.printStackTrace()
      FirebaseCrashlytics.getInstance().log("event_code_25016")
      FirebaseCrashlytics.getInstance().recordException(ex)
      val bundle = Bundle()
      bundle.putString("message", ex.message)
      logService.analyticLog("save_feature_toggle_to_cache_error", bundle)
    }
  }

  /**
   * Same wholesale replace as the toggles: table cleared, then only the non-null subscriptions
   * saved.
   */
  private fun saveSubscriptionsToCache(subscriptions: List<Subscription?>?) {
    try {
      subscriptionDao.deleteAll()
      subscriptionDao.saveAll(subscriptions.orEmpty().filterNotNull())
    } catch (ex : SQLiteDatabaseLockedException) {
      ex.printStackTrace()
      FirebaseCrashlytics.getInstance().log("event_code_25015")
      FirebaseCrashlytics.getInstance().recordException(ex)
      val bundle = Bundle()
      bundle.putString("message", ex.message)
      logService.analyticLog("save_subscriptions_to_cache_error", bundle)
    } catch (ex : SQLiteConstraintException) {
      ex.printStackTrace()
      FirebaseCrashlytics.getInstance().log("event_code_25015")
      FirebaseCrashlytics.getInstance().recordException(ex)
      val bundle = Bundle()
      bundle.putString("message", ex.message)
      logService.analyticLog("save_subscriptions_to_cache_error", bundle)
    }
  }

  /**
   * Suspends until the fetchAndActivate listener finishes, then resumes with the parsed config or
   * cancels with ConfigNotFound.
   */
  public suspend fun loadParamsFromRemote(): Config = suspendCancellableCoroutine { continuation ->
    val firebaseRemoteConfig = Firebase.remoteConfig
    val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
        .apply {
          // 3 * 60 * 60 = 10800 seconds, so a real network fetch happens at most every three hours
          // and earlier calls use cached values.
          setMinimumFetchIntervalInSeconds(3 * 60 * 60L)
        }
        .build()

    // Defaults from the XML resource fill any key that has never been fetched.
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    // The listener runs on the diskIO executor, which keeps the DAO calls below off the main
    // thread.
    firebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(appExecutors.diskIO(),
            { task ->
              var logEvent = "config_params_updated"
              val bundle = Bundle()
              // The result is true only when newly fetched values were activated; a null result is
              // logged as false.
              if (task.isSuccessful) {
                val updated = task.getResult()
                val booleanValue = updated ?: false
                bundle.putBoolean("updated", booleanValue)
              } else {
                // A failed fetch still continues below, reading whatever values are active or the
                // XML defaults.
                logEvent = "config_params_fail"
              }
              logService.analyticLog(logEvent, bundle)
              // Ads config is passed on as a raw JSON string without parsing here.
              val configJson = firebaseRemoteConfig.getString("ads_config")
              adsService.setConfig(configJson)
              val gson = GsonFactory().create()
              // Gson returns null for an empty string, so a missing config key leads to the
              // ConfigNotFound branch.
              val config = gson.fromJson(firebaseRemoteConfig.getString("config"),
                  Config::class.java)
              if (config != null) {
                // Fixed to 1 so saving overwrites the single cached row that getConfig loads.
                config.id = 1
                saveConfigToCache(config)
              }
              // An anonymous TypeToken subclass keeps the generic list type that Gson needs to
              // build Subscription elements.
              val subscriptionType = object : TypeToken<List<Subscription?>?>(){}
              val subscriptions: List<Subscription?>? = gson.fromJson(
                  firebaseRemoteConfig.getString("subscriptions"), subscriptionType.type)
              // Subscriptions and toggles are cached even when config is null, so both tables are
              // refreshed on every run of the listener.
              saveSubscriptionsToCache(subscriptions)
              val featureTogglesType = object : TypeToken<List<FeatureToggle?>?>(){}
              val featureToggles: List<FeatureToggle?>? = gson.fromJson(
                  firebaseRemoteConfig.getString("feature_toggles"), featureTogglesType.type)
              saveFeatureTogglesToCache(featureToggles)
              if (config != null) {
                continuation.resume(config)
              } else {
                // The waiting caller is cancelled with ConfigNotFound as the cause, after the
                // other caches were already written.
                continuation.cancel(ConfigRepository.ConfigNotFound())
              }
            })
  }
  /**
   * The returned Flow comes straight from the DAO, and its element type lets it emit null.
   */
  public fun getFeatureToggles(id: Long): Flow<FeatureToggle?> {
    return featureToggleDao.load(id);
  }

  /**
   * Raised only through the continuation cancel in loadParamsFromRemote.
   */
  public class ConfigNotFound : Exception() {
  }
}
