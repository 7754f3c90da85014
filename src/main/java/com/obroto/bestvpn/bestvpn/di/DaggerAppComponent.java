/*
 * Builds the app's dependency graph and pushes the resulting objects into activities, fragments
 * and services through field injection. A Builder gathers modules; build() checks for the required
 * ones, fills in defaults for the rest and constructs AppComponentImpl. That class creates one
 * provider per dependency, most wrapped in DoubleCheck so the object is built on first request and
 * then reused for the life of that component. Four nested factories create screen- and
 * service-level components that build their own database, DAO, repository and ViewModel providers
 * while reading the app-level providers directly. The app component must exist before any of them,
 * and objects are only created when an inject method or a dependent provider first calls get().
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.AppExecutors_Factory;
import com.obroto.bestvpn.bestvpn.MainActivity;
import com.obroto.bestvpn.bestvpn.MainActivity_MembersInjector;
import com.obroto.bestvpn.bestvpn.MyApplication;
import com.obroto.bestvpn.bestvpn.MyApplication_MembersInjector;
import com.obroto.bestvpn.bestvpn.dao.ConfigDao;
import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao;
import com.obroto.bestvpn.bestvpn.dao.LocationDao;
import com.obroto.bestvpn.bestvpn.dao.MessageDao;
import com.obroto.bestvpn.bestvpn.dao.ServerDao;
import com.obroto.bestvpn.bestvpn.dao.SettingDao;
import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao;
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository;
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository_Factory;
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository;
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository_Factory;
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository_Factory;
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository_Factory;
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository;
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository_Factory;
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository_Factory;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository_Factory;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.AlwaysNotifyService;
import com.obroto.bestvpn.bestvpn.services.AlwaysNotifyService_MembersInjector;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;
import com.obroto.bestvpn.bestvpn.services.Authenticator;
import com.obroto.bestvpn.bestvpn.services.Authenticator_Factory;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.InternetConnectionService;
import com.obroto.bestvpn.bestvpn.services.InternetConnectionService_Factory;
import com.obroto.bestvpn.bestvpn.services.LimitDialogService;
import com.obroto.bestvpn.bestvpn.services.LimitDialogService_Factory;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.LogService_Factory;
import com.obroto.bestvpn.bestvpn.services.ShadowsocksService;
import com.obroto.bestvpn.bestvpn.services.ShadowsocksService_Factory;
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice;
import com.obroto.bestvpn.bestvpn.services.VPNService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;
import com.obroto.bestvpn.bestvpn.services.VPNService_Factory;
import com.obroto.bestvpn.bestvpn.services.WGConnectionService;
import com.obroto.bestvpn.bestvpn.services.WGConnectionService_MembersInjector;
import com.obroto.bestvpn.bestvpn.services.Webservice;
import com.obroto.bestvpn.bestvpn.services.WireguardService;
import com.obroto.bestvpn.bestvpn.services.WireguardService_Factory;
import com.obroto.bestvpn.bestvpn.services.WireguardService_IntentReceiver_MembersInjector;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager;
import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager_Factory;
import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.apps.AppsFragment;
import com.obroto.bestvpn.bestvpn.ui.apps.AppsFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.connectinfo.ConnectInfoFragment;
import com.obroto.bestvpn.bestvpn.ui.connectinfo.ConnectInfoFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.connectinfo.ConnectInfoViewModel;
import com.obroto.bestvpn.bestvpn.ui.connectinfo.ConnectInfoViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.curlocation.CurLocationFragment;
import com.obroto.bestvpn.bestvpn.ui.curlocation.CurLocationFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.curlocation.CurLocationViewModel;
import com.obroto.bestvpn.bestvpn.ui.curlocation.CurLocationViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.debug.DebugFragment;
import com.obroto.bestvpn.bestvpn.ui.debug.DebugFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.debug.DebugViewModel;
import com.obroto.bestvpn.bestvpn.ui.debug.DebugViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.feedback.MessagesFragment;
import com.obroto.bestvpn.bestvpn.ui.feedback.MessagesFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.feedback.MessagesViewModel;
import com.obroto.bestvpn.bestvpn.ui.feedback.MessagesViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumFragment;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV2Fragment;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV2Fragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV3Fragment;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV3Fragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumViewModel;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonFragment;
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonV2Fragment;
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonV2Fragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment;
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.home.HomeViewModel;
import com.obroto.bestvpn.bestvpn.ui.home.HomeViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.homeconnected.HomeConnectedFragment;
import com.obroto.bestvpn.bestvpn.ui.homeconnected.HomeConnectedFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.invoices.InvoicesFragment;
import com.obroto.bestvpn.bestvpn.ui.invoices.InvoicesFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.invoices.InvoicesViewModel;
import com.obroto.bestvpn.bestvpn.ui.invoices.InvoicesViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingFragment;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingViewModel;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.locations.LocationFragment;
import com.obroto.bestvpn.bestvpn.ui.locations.LocationFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.locations.LocationsViewModel;
import com.obroto.bestvpn.bestvpn.ui.locations.LocationsViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.login.LoginFragment;
import com.obroto.bestvpn.bestvpn.ui.login.LoginFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.login.LoginViewModel;
import com.obroto.bestvpn.bestvpn.ui.login.LoginViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.login.RegistrationFragment;
import com.obroto.bestvpn.bestvpn.ui.login.RegistrationFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarFragment;
import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarViewModel;
import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyActivity;
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyActivity_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyFragment;
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyViewModel;
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsFragment;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsViewModel;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.rateus.RateUsFragment;
import com.obroto.bestvpn.bestvpn.ui.rateus.RateUsFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.send.SendFragment;
import com.obroto.bestvpn.bestvpn.ui.send.SendFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.send.SendViewModel;
import com.obroto.bestvpn.bestvpn.ui.send.SendViewModel_Factory;
import com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionFragment;
import com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionFragment_MembersInjector;
import com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionViewModel;
import com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionViewModel_Factory;
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj;
import com.obroto.bestvpn.bestvpn.utils.LogSaver;
import com.obroto.bestvpn.bestvpn.utils.UserKnobs;
import com.obroto.bestvpn.bestvpn.utils.WireguardTunnel;
import com.obroto.bestvpn.bestvpn.utils.WireguardTunnel_Factory;
import com.sarvarcorp.helpers.Logger;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.nativeads.NativeAd;

import g6.b_2;

import javax.inject.Provider;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Holds no state of its own; the private constructor leaves builder() as the only way in, and each
 * object graph lives in the AppComponentImpl that Builder.build() returns.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a fresh Builder, so building twice yields two independent graphs whose
   * cached objects are not shared; for example, each graph would hold its own LogService.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Module fields start as null. Setters reject null with a NullPointerException and return this
   * for chaining, and calling a setter twice keeps the later module. Nothing is constructed until
   * build() runs.
   */
  public static final class Builder {
    /**
     * Required module; its context provider feeds almost every other provider in the app graph and
     * in the subcomponents.
     */
    private ContextModule contextModule;

    /**
     * Required module; the four ad loaders, the ad service and the ad global object are all
     * produced from it.
     */
    private AdsModule adsModule;

    /**
     * Optional modules from here down; any that are still null when build() runs are replaced by
     * an instance made with the no-argument constructor.
     */
    private NetworkModule networkModule;

    private AppModule appModule;

    private AnalyticModule analyticModule;

    private VPNServiceModule vPNServiceModule;

    private DatastoreModule datastoreModule;

    private WireguardModule wireguardModule;

    private CoroutineModule coroutineModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. The
     *     argument is only checked for null.
     */
    @Deprecated
    public Builder authModule(AuthModule authModule) {
      Objects.requireNonNull(authModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. The
     *     argument is only checked for null.
     */
    @Deprecated
    public Builder subcomponentsModule(SubcomponentsModule subcomponentsModule) {
      Objects.requireNonNull(subcomponentsModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      // The same module instance ends up in the context provider and is also kept by
      // AppComponentImpl for direct calls, so replacing it after build() has no effect on an
      // existing component.
      this.contextModule = Objects.requireNonNull(contextModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Objects.requireNonNull(adsModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public Builder analyticModule(AnalyticModule analyticModule) {
      this.analyticModule = Objects.requireNonNull(analyticModule);
      return this;
    }

    public Builder vPNServiceModule(VPNServiceModule vPNServiceModule) {
      this.vPNServiceModule = Objects.requireNonNull(vPNServiceModule);
      return this;
    }

    public Builder datastoreModule(DatastoreModule datastoreModule) {
      this.datastoreModule = Objects.requireNonNull(datastoreModule);
      return this;
    }

    public Builder wireguardModule(WireguardModule wireguardModule) {
      this.wireguardModule = Objects.requireNonNull(wireguardModule);
      return this;
    }

    public Builder coroutineModule(CoroutineModule coroutineModule) {
      this.coroutineModule = Objects.requireNonNull(coroutineModule);
      return this;
    }

    /**
     * Can be called more than once, and each call produces a separate AppComponentImpl. Defaults
     * are stored back into the builder fields, so a second build() reuses the default modules
     * created by the first one instead of making new ones.
     */
    public AppComponent build() {
      // context and ads modules must be supplied; the rest fall back to defaults
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(adsModule, AdsModule.class);
      // Each default is created only when the caller supplied nothing, so a module passed to the
      // matching setter always takes precedence over the no-argument instance.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (analyticModule == null) {
        this.analyticModule = new AnalyticModule();
      }
      if (vPNServiceModule == null) {
        this.vPNServiceModule = new VPNServiceModule();
      }
      if (datastoreModule == null) {
        this.datastoreModule = new DatastoreModule();
      }
      if (wireguardModule == null) {
        this.wireguardModule = new WireguardModule();
      }
      if (coroutineModule == null) {
        this.coroutineModule = new CoroutineModule();
      }
      // The argument order must match the AppComponentImpl constructor; at this point all nine
      // modules are non-null, either supplied or defaulted above.
      return new AppComponentImpl(contextModule, adsModule, networkModule, appModule, analyticModule, vPNServiceModule, datastoreModule, wireguardModule, coroutineModule);
    }
  }

  /**
   * Keeps a reference to the parent graph it came from. Every create() call builds a new
   * AlwaysNotifyComponentImpl with a fresh CacheModule, so its database, DAO and repository caches
   * are not shared with components from earlier calls.
   */
  public static final class AlwaysNotifyComponentFactory implements AlwaysNotifyComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlwaysNotifyComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AlwaysNotifyComponent create() {
      // The CacheModule is created here rather than accepted from the caller, so code that uses
      // this factory has no way to swap in a different cache module.
      return new AlwaysNotifyComponentImpl(appComponentImpl, new CacheModule());
    }
  }

  /**
   * Produces loading-screen components tied to the parent graph; each create() makes a new
   * component with its own CacheModule, so the loading ViewModel cached inside it is per call.
   */
  public static final class LoadingComponentFactory implements LoadingComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoadingComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoadingComponent create(AdsModule adsModule) {
      // A null AdsModule is rejected right away with a NullPointerException, before any component
      // state is created.
      Objects.requireNonNull(adsModule);
      return new LoadingComponentImpl(appComponentImpl, new CacheModule(), adsModule);
    }
  }

  /**
   * Produces one component per call with fresh CacheModule and BillingModule instances, so each
   * activity component ends up with its own billing service, repositories and ViewModels while
   * sharing the app-level VPN, ad and log services.
   */
  public static final class MainActivityComponentFactory implements MainActivityComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivityComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivityComponent create(ActivityCoroutineModule activityCoroutineModule,
        AdsModule adsModule) {
      // Both arguments are checked before anything is built, so a null module fails at creation
      // time instead of on the first injection that needs it.
      Objects.requireNonNull(activityCoroutineModule);
      Objects.requireNonNull(adsModule);
      return new MainActivityComponentImpl(appComponentImpl, new CacheModule(), activityCoroutineModule, new BillingModule(), adsModule);
    }
  }

  /**
   * Each create() gives a new PrivacyComponentImpl with its own CacheModule and therefore its own
   * cached privacy ViewModel.
   */
  public static final class PrivacyComponentFactory implements PrivacyComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrivacyComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PrivacyComponent create() {
      return new PrivacyComponentImpl(appComponentImpl, new CacheModule());
    }
  }

  /**
   * The root graph. Its provider fields are private but nested in the same outer class, so the
   * subcomponent implementations read them directly, for example
   * appComponentImpl.logServiceProvider, and get the same cached instances the app graph uses.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference passed to the subcomponent factories so that every subcomponent built from
     * this graph points back to these provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() calls the analytics module again; in this graph it
     * is only read when the cached LogService is first built.
     */
    private Provider<Logger> provideLoggerProvider;

    /**
     * Kept because appOpenManager() and the WGConnectionService injector call the context module
     * directly rather than through provideContextProvider.
     */
    private final ContextModule contextModule;

    /**
     * Unscoped: every get() asks ContextModule for the context again. Almost every other provider,
     * including those in the subcomponents, captures this one.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Also unscoped; like the logger it is consumed once, when LogService is first constructed.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    /**
     * One LogService per app graph, shared by the ad loaders, VPN services, repositories,
     * ViewModels and every inject method that asks for a log service.
     */
    private Provider<LogService> logServiceProvider;

    /**
     * App-wide cached scope. WireguardTunnel, WireguardService, the VPN services, the ad service
     * and the repositories all receive the same CoroutineScope object.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Four dispatcher providers share the type CoroutineDispatcher and differ only by the module
     * method behind them (default, network, IO, main), so handing one consumer the wrong field
     * would still compile.
     */
    private Provider<CoroutineDispatcher> provideDefaultDispatcherProvider;

    private Provider<WireguardTunnel> wireguardTunnelProvider;

    private Provider<CoroutineDispatcher> provideNetworkDispatcherProvider;

    private Provider<WireguardService> wireguardServiceProvider;

    private Provider<AppExecutors> appExecutorsProvider;

    /**
     * The four ad loader providers are told apart by their type argument; all four are built from
     * the same ads module, context, executors and log service.
     */
    private Provider<AdsLoader<c6.a_2>> provideAdsLoaderProvider;

    private Provider<AdsLoader<b_2>> provideNativeAdsLoaderProvider;

    private Provider<AdsLoader<InterstitialAd>> provideAdsLoaderYandexProvider;

    private Provider<AdsLoader<NativeAd>> provideNativeAdsLoaderYandexProvider;

    private Provider<CoroutineDispatcher> provideIODispatcherProvider;

    private Provider<CoroutineDispatcher> provideMainDispatcherProvider;

    private Provider<AdsGlobalObj> provideAdsGlobalObjProvider;

    /**
     * Aggregates all four loaders, both dispatchers, the ad global object, the shared scope and
     * the log service; its first get() therefore pulls in every ad loader as well.
     */
    private Provider<AdsServiceInterface> provideAdsServiceProvider;

    private Provider<ShadowsocksService> shadowsocksServiceProvider;

    private Provider<VPNService> vPNServiceProvider;

    /**
     * The VPN interface handed to the application, the activity and several fragments. It is built
     * over the VPNService, WireguardService and ShadowsocksService providers, so consumers get
     * this adapter rather than the concrete services.
     */
    private Provider<VPNServiceInterface> provideVPNServiceAdapterProvider;

    /**
     * Shared network client used by the connect-location, location and message repositories, the
     * send ViewModel, the billing service and WGConnectionService.
     */
    private Provider<Webservice> provideWebserviceRetrierProvider;

    private Provider<SubscriptionWebservice> provideSubscriptionWebserviceProvider;

    private Provider<ConnectLocationRepository> connectLocationRepositoryProvider;

    /**
     * One cached DataStore per app graph, read by both datastore repositories, UserKnobs and every
     * subcomponent's setting and config repositories. A second app component would call the
     * datastore module again and get its own provider.
     */
    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    private Provider<SettingDatastoreRepository> settingDatastoreRepositoryProvider;

    private Provider<ConfigDatastoreRepository> configDatastoreRepositoryProvider;

    private Provider<LimitDialogService> limitDialogServiceProvider;

    /**
     * One RootShell per graph, captured by both the module loader and the tools installer below,
     * so they share the same shell object.
     */
    private Provider<com.wireguard.android.util.RootShell> provideRootShellProvider;

    private Provider<wireguard.ModuleLoader> provideModuleLoaderProvider;

    private Provider<com.wireguard.android.util.ToolsInstaller> provideToolsInstallerProvider;

    private Provider<LogSaver> provideLogSaverProvider;

    private AppComponentImpl(ContextModule contextModuleParam, AdsModule adsModuleParam,
        NetworkModule networkModuleParam, AppModule appModuleParam,
        AnalyticModule analyticModuleParam, VPNServiceModule vPNServiceModuleParam,
        DatastoreModule datastoreModuleParam, WireguardModule wireguardModuleParam,
        CoroutineModule coroutineModuleParam) {
      // Stored before initialize() runs so the field is set before any provider could be asked for
      // something; the providers themselves stay lazy until a get() call.
      this.contextModule = contextModuleParam;
      // Passing the module parameters here instead of storing them keeps them alive only through
      // the factories that captured them.
      initialize(contextModuleParam, adsModuleParam, networkModuleParam, appModuleParam, analyticModuleParam, vPNServiceModuleParam, datastoreModuleParam, wireguardModuleParam, coroutineModuleParam);

    }

    /**
     * Field injection entry for the application object; the private injector below does the work
     * and its return value is ignored here.
     */
    @Override
    public void inject(MyApplication myApplication) {
      injectMyApplication(myApplication);
    }

    @Override
    public void inject(WGConnectionService wgConnectionService) {
      injectWGConnectionService(wgConnectionService);
    }

    @Override
    public void inject(WireguardService.IntentReceiver intentReceiver) {
      injectIntentReceiver(intentReceiver);
    }

    /**
     * Fills an AppOpenManager that was constructed elsewhere; appOpenManager() below builds a new
     * one and runs the same injector on it.
     */
    @Override
    public void inject(AppOpenManager appOpenManager) {
      injectAppOpenManager(appOpenManager);
    }

    /**
     * Not cached: each call constructs a new AppOpenManager from the module's context and then
     * field-injects it. MyApplication injection is the only caller here, so each injected
     * application gets its own manager.
     */
    private AppOpenManager appOpenManager() {
      return injectAppOpenManager(AppOpenManager_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule)));
    }

    // Providers are created in dependency order, so each one only captures providers already set.
    private void initialize(final ContextModule contextModuleParam, final AdsModule adsModuleParam,
        final NetworkModule networkModuleParam, final AppModule appModuleParam,
        final AnalyticModule analyticModuleParam, final VPNServiceModule vPNServiceModuleParam,
        final DatastoreModule datastoreModuleParam, final WireguardModule wireguardModuleParam,
        final CoroutineModule coroutineModuleParam) {
      // Created first because the logger, analytics, ad loaders, datastore, database, WireGuard
      // helpers and VPN services all capture this provider.
      this.provideContextProvider = ContextModule_ProvideContextFactory.create(contextModuleParam);
      this.provideLoggerProvider = AnalyticModule_ProvideLoggerFactory.create(analyticModuleParam, provideContextProvider);
      this.provideFirebaseAnalyticsProvider = AnalyticModule_ProvideFirebaseAnalyticsFactory.create(analyticModuleParam, provideContextProvider);
      // The logger and analytics providers are unscoped, but DoubleCheck here means their module
      // methods run only when the single LogService is first created.
      this.logServiceProvider = DoubleCheck.provider(LogService_Factory.create(provideLoggerProvider, provideFirebaseAnalyticsProvider));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(AppModule_ProvideCoroutineScopeFactory.create(appModuleParam));
      this.provideDefaultDispatcherProvider = DoubleCheck.provider(CoroutineModule_ProvideDefaultDispatcherFactory.create(coroutineModuleParam));
      // The tunnel and WireguardService below receive the same cached scope and default
      // dispatcher, so work they launch shares one scope object.
      this.wireguardTunnelProvider = DoubleCheck.provider(WireguardTunnel_Factory.create(provideCoroutineScopeProvider, provideDefaultDispatcherProvider));
      this.provideNetworkDispatcherProvider = DoubleCheck.provider(CoroutineModule_ProvideNetworkDispatcherFactory.create(coroutineModuleParam));
      // Needs the context, log service, tunnel, scope and two dispatchers already in place; all
      // six are assigned on the preceding lines.
      this.wireguardServiceProvider = DoubleCheck.provider(WireguardService_Factory.create(provideContextProvider, logServiceProvider, wireguardTunnelProvider, provideCoroutineScopeProvider, provideNetworkDispatcherProvider, provideDefaultDispatcherProvider));
      // AppExecutors has no inputs, so it can appear anywhere before its first consumer, the ad
      // loaders that follow.
      this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
      // The four loaders are built from identical inputs; only the module method differs, which
      // decides the loader's type argument.
      this.provideAdsLoaderProvider = DoubleCheck.provider(AdsModule_ProvideAdsLoaderFactory.create(adsModuleParam, provideContextProvider, appExecutorsProvider, logServiceProvider));
      this.provideNativeAdsLoaderProvider = DoubleCheck.provider(AdsModule_ProvideNativeAdsLoaderFactory.create(adsModuleParam, provideContextProvider, appExecutorsProvider, logServiceProvider));
      this.provideAdsLoaderYandexProvider = DoubleCheck.provider(AdsModule_ProvideAdsLoaderYandexFactory.create(adsModuleParam, provideContextProvider, appExecutorsProvider, logServiceProvider));
      this.provideNativeAdsLoaderYandexProvider = DoubleCheck.provider(AdsModule_ProvideNativeAdsLoaderYandexFactory.create(adsModuleParam, provideContextProvider, appExecutorsProvider, logServiceProvider));
      this.provideIODispatcherProvider = DoubleCheck.provider(CoroutineModule_ProvideIODispatcherFactory.create(coroutineModuleParam));
      this.provideMainDispatcherProvider = DoubleCheck.provider(CoroutineModule_ProvideMainDispatcherFactory.create(coroutineModuleParam));
      this.provideAdsGlobalObjProvider = DoubleCheck.provider(AdsModule_ProvideAdsGlobalObjFactory.create(adsModuleParam));
      // Captures twelve providers; if this line moved above the loader or dispatcher assignments,
      // it would capture fields that are still null and fail with a NullPointerException on first
      // get().
      this.provideAdsServiceProvider = DoubleCheck.provider(AdsModule_ProvideAdsServiceFactory.create(adsModuleParam, provideContextProvider, logServiceProvider, appExecutorsProvider, provideCoroutineScopeProvider, provideAdsLoaderProvider, provideNativeAdsLoaderProvider, provideAdsLoaderYandexProvider, provideNativeAdsLoaderYandexProvider, provideIODispatcherProvider, provideMainDispatcherProvider, provideAdsGlobalObjProvider));
      // Built from the network module with the shared executors and log service; the
      // connect-location repository on the next line depends on it.
      this.provideWebserviceRetrierProvider = DoubleCheck.provider(NetworkModule_ProvideWebserviceRetrierFactory.create(networkModuleParam, appExecutorsProvider, logServiceProvider));
      this.connectLocationRepositoryProvider = DoubleCheck.provider(ConnectLocationRepository_Factory.create(provideWebserviceRetrierProvider));
      // The DataStore must be assigned before the setting and config datastore repositories and
      // before any subcomponent builds its repositories, since they all capture it.
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(DatastoreModule_ProvidePreferencesDataStoreFactory.create(datastoreModuleParam, provideContextProvider));
      this.settingDatastoreRepositoryProvider = DoubleCheck.provider(SettingDatastoreRepository_Factory.create(providePreferencesDataStoreProvider));
      // RootShell comes first because the module loader and tools installer on the following lines
      // both capture it.
      this.provideRootShellProvider = DoubleCheck.provider(WireguardModule_ProvideRootShellFactory.create(wireguardModuleParam, provideContextProvider));
      this.provideModuleLoaderProvider = DoubleCheck.provider(WireguardModule_ProvideModuleLoaderFactory.create(wireguardModuleParam, provideContextProvider, provideRootShellProvider));
      this.provideToolsInstallerProvider = DoubleCheck.provider(WireguardModule_ProvideToolsInstallerFactory.create(wireguardModuleParam, provideContextProvider, provideRootShellProvider));
      this.provideLogSaverProvider = DoubleCheck.provider(WireguardModule_ProvideLogSaverFactory.create(wireguardModuleParam, provideContextProvider));
      // The config datastore repository must exist before LimitDialogService, which in turn must
      // exist before VPNService and ShadowsocksService because both capture it.
      this.configDatastoreRepositoryProvider = DoubleCheck.provider(ConfigDatastoreRepository_Factory.create(providePreferencesDataStoreProvider));
      this.limitDialogServiceProvider = DoubleCheck.provider(LimitDialogService_Factory.create(provideContextProvider, logServiceProvider, configDatastoreRepositoryProvider, provideAdsServiceProvider, provideCoroutineScopeProvider, provideMainDispatcherProvider));
      // VPNService and ShadowsocksService take the same eleven providers in the same order, so
      // they share one repository, log service, scope and dialog service.
      this.vPNServiceProvider = DoubleCheck.provider(VPNService_Factory.create(connectLocationRepositoryProvider, settingDatastoreRepositoryProvider, provideContextProvider, appExecutorsProvider, logServiceProvider, configDatastoreRepositoryProvider, provideCoroutineScopeProvider, provideMainDispatcherProvider, provideNetworkDispatcherProvider, provideDefaultDispatcherProvider, limitDialogServiceProvider));
      this.shadowsocksServiceProvider = DoubleCheck.provider(ShadowsocksService_Factory.create(connectLocationRepositoryProvider, settingDatastoreRepositoryProvider, provideContextProvider, appExecutorsProvider, logServiceProvider, configDatastoreRepositoryProvider, provideCoroutineScopeProvider, provideMainDispatcherProvider, provideNetworkDispatcherProvider, provideDefaultDispatcherProvider, limitDialogServiceProvider));
      // Assigned after the three VPN providers it captures; the adapter also gets the shared scope
      // and default dispatcher.
      this.provideVPNServiceAdapterProvider = DoubleCheck.provider(VPNServiceModule_ProvideVPNServiceAdapterFactory.create(vPNServiceModuleParam, vPNServiceProvider, wireguardServiceProvider, shadowsocksServiceProvider, provideCoroutineScopeProvider, provideDefaultDispatcherProvider));
      // Depends only on the network module. Nothing in this graph captures it, but
      // MainActivityComponentImpl reads this field for the authenticator, billing service and
      // several ViewModels.
      this.provideSubscriptionWebserviceProvider = DoubleCheck.provider(NetworkModule_ProvideSubscriptionWebserviceFactory.create(networkModuleParam));
    }

    /**
     * Each get() on a cached provider returns the shared instance; the first such call for the ad
     * service also triggers creation of all four ad loaders behind it.
     */
    private AppOpenManager injectAppOpenManager(AppOpenManager instance) {
      AppOpenManager_MembersInjector.injectAdsService(instance, provideAdsServiceProvider.get());
      AppOpenManager_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      AppOpenManager_MembersInjector.injectCoroutineScope(instance, provideCoroutineScopeProvider.get());
      AppOpenManager_MembersInjector.injectMainDispatcher(instance, provideMainDispatcherProvider.get());
      AppOpenManager_MembersInjector.injectIoDispatcher(instance, provideIODispatcherProvider.get());
      return instance;
    }

    /**
     * Receives the concrete WireguardService from wireguardServiceProvider, the same cached
     * instance whose provider is handed to the VPN adapter factory, rather than the adapter
     * interface.
     */
    private WireguardService.IntentReceiver injectIntentReceiver(WireguardService.IntentReceiver instance) {
      WireguardService_IntentReceiver_MembersInjector.injectVpnService(instance, wireguardServiceProvider.get());
      WireguardService_IntentReceiver_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      return instance;
    }

    /**
     * appOpenManager() builds a new manager for this call, while the log service, loaders and VPN
     * adapter come from cached providers; if this is the first request for them, they are
     * constructed here.
     */
    private MyApplication injectMyApplication(MyApplication instance) {
      MyApplication_MembersInjector.injectAppOpenManager(instance, appOpenManager());
      MyApplication_MembersInjector.injectLogService(instance, logServiceProvider.get());
      MyApplication_MembersInjector.injectAdsLoader(instance, provideAdsLoaderProvider.get());
      MyApplication_MembersInjector.injectNativeAdsLoader(instance, provideNativeAdsLoaderProvider.get());
      MyApplication_MembersInjector.injectVpnService(instance, provideVPNServiceAdapterProvider.get());
      return instance;
    }

    /**
     * Mixes cached providers with direct calls: the context comes straight from the module and
     * UserKnobs is rebuilt for each injection, while the tunnel, shell, installer and log saver
     * are the shared cached objects.
     */
    private WGConnectionService injectWGConnectionService(WGConnectionService instance) {
      WGConnectionService_MembersInjector.injectLocationRepository(instance, connectLocationRepositoryProvider.get());
      WGConnectionService_MembersInjector.injectSettingRepository(instance, settingDatastoreRepositoryProvider.get());
      WGConnectionService_MembersInjector.injectContext(instance, ContextModule_ProvideContextFactory.provideContext(contextModule));
      WGConnectionService_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      WGConnectionService_MembersInjector.injectLogService(instance, logServiceProvider.get());
      WGConnectionService_MembersInjector.injectModuleLoader(instance, provideModuleLoaderProvider.get());
      WGConnectionService_MembersInjector.injectRootShell(instance, provideRootShellProvider.get());
      WGConnectionService_MembersInjector.injectToolsInstaller(instance, provideToolsInstallerProvider.get());
      WGConnectionService_MembersInjector.injectUserKnobs(instance, userKnobs());
      WGConnectionService_MembersInjector.injectTunnel(instance, wireguardTunnelProvider.get());
      WGConnectionService_MembersInjector.injectCoroutineScope(instance, provideCoroutineScopeProvider.get());
      WGConnectionService_MembersInjector.injectWebservice(instance, provideWebserviceRetrierProvider.get());
      WGConnectionService_MembersInjector.injectNetworkDispatcher(instance, provideNetworkDispatcherProvider.get());
      WGConnectionService_MembersInjector.injectIoDispatcher(instance, provideIODispatcherProvider.get());
      WGConnectionService_MembersInjector.injectLogSaver(instance, provideLogSaverProvider.get());
      return instance;
    }

    /**
     * Not cached: every call creates a new UserKnobs, but each one wraps the same DataStore that
     * the preference providers return.
     */
    private UserKnobs userKnobs() {
      return new UserKnobs(providePreferencesDataStoreProvider.get());
    }

    /**
     * Each call returns a new, stateless factory; the only thing it carries is the reference to
     * this graph.
     */
    @Override
    public AlwaysNotifyComponent.Factory alwaysNotifyComponent() {
      return new AlwaysNotifyComponentFactory(appComponentImpl);
    }

    @Override
    public LoadingComponent.Factory loadingComponent() {
      return new LoadingComponentFactory(appComponentImpl);
    }

    @Override
    public MainActivityComponent.Factory mainActivityComponent() {
      return new MainActivityComponentFactory(appComponentImpl);
    }

    @Override
    public PrivacyComponent.Factory privacyComponent() {
      return new PrivacyComponentFactory(appComponentImpl);
    }
  }

  /**
   * Service-level graph holding its own database, DAO and repository providers, while the VPN
   * adapter and coroutine scope come from the parent graph.
   */
  public static final class AlwaysNotifyComponentImpl implements AlwaysNotifyComponent {
    private final AlwaysNotifyComponentImpl alwaysNotifyComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppDatabase> provideDbProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<SubscriptionDao> provideSubscriptionDaoProvider;

    private Provider<FeatureToggleDao> provideFeatureToggleDaoProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<SettingDao> provideSettingDaoProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private AlwaysNotifyComponentImpl(AppComponentImpl appComponentImpl,
        CacheModule cacheModuleParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cacheModuleParam);

    }

    private void initialize(final CacheModule cacheModuleParam) {
      // The database is cached per component instance, and each DAO below is derived from that one
      // cached database, so all of this component's DAOs come from the same database object.
      this.provideDbProvider = DoubleCheck.provider(CacheModule_ProvideDbFactory.create(cacheModuleParam, appComponentImpl.provideContextProvider));
      this.provideConfigDaoProvider = DoubleCheck.provider(CacheModule_ProvideConfigDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.provideSubscriptionDaoProvider = DoubleCheck.provider(CacheModule_ProvideSubscriptionDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.provideFeatureToggleDaoProvider = DoubleCheck.provider(CacheModule_ProvideFeatureToggleDaoFactory.create(cacheModuleParam, provideDbProvider));
      // The config repository combines this component's three DAOs with the parent's executors, ad
      // service, log service, scope and DataStore.
      this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(provideConfigDaoProvider, provideSubscriptionDaoProvider, provideFeatureToggleDaoProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.provideAdsServiceProvider, appComponentImpl.logServiceProvider, appComponentImpl.provideCoroutineScopeProvider, appComponentImpl.providePreferencesDataStoreProvider));
      this.provideSettingDaoProvider = DoubleCheck.provider(CacheModule_ProvideSettingDaoFactory.create(cacheModuleParam, provideDbProvider));
      // Built from the same cached database as the config repository, so both repositories in this
      // component share one database object.
      this.settingRepositoryProvider = DoubleCheck.provider(SettingRepository_Factory.create(provideSettingDaoProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.provideCoroutineScopeProvider, appComponentImpl.providePreferencesDataStoreProvider));
    }

    /**
     * Uses the parent's VPN adapter and scope, so the service sees the same VPN state and scope as
     * the rest of the app.
     */
    private AlwaysNotifyService injectAlwaysNotifyService(AlwaysNotifyService instance) {
      AlwaysNotifyService_MembersInjector.injectVpnService(instance, appComponentImpl.provideVPNServiceAdapterProvider.get());
      AlwaysNotifyService_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
      AlwaysNotifyService_MembersInjector.injectSettingRepository(instance, settingRepositoryProvider.get());
      AlwaysNotifyService_MembersInjector.injectCoroutineScope(instance, appComponentImpl.provideCoroutineScopeProvider.get());
      return instance;
    }

    @Override
    public void inject(AlwaysNotifyService alwaysNotifyService) {
      injectAlwaysNotifyService(alwaysNotifyService);
    }
  }

  /**
   * Graph for the loading screen and the privacy fragment shown during loading; it builds its own
   * database, DAOs and repositories independent of the other subcomponents.
   */
  public static final class LoadingComponentImpl implements LoadingComponent {
    private final LoadingComponentImpl loadingComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppDatabase> provideDbProvider;

    private Provider<SettingDao> provideSettingDaoProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<SubscriptionDao> provideSubscriptionDaoProvider;

    private Provider<FeatureToggleDao> provideFeatureToggleDaoProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Cached per loading component; MainActivityComponentImpl builds its own connection service,
     * so the two are separate objects.
     */
    private Provider<InternetConnectionService> internetConnectionServiceProvider;

    private Provider<LoadingViewModel> loadingViewModelProvider;

    private Provider<PrivacyViewModel> privacyViewModelProvider;

    private LoadingComponentImpl(AppComponentImpl appComponentImpl, CacheModule cacheModuleParam,
        AdsModule adsModuleParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cacheModuleParam, adsModuleParam);

    }

    @Override
    public void inject(LoadingActivity loadingActivity) {
      injectLoadingActivity(loadingActivity);
    }

    @Override
    public void inject(LoadingFragment loadingFragment) {
      injectLoadingFragment(loadingFragment);
    }

    @Override
    public void inject(PrivacyFragment privacyFragment) {
      injectPrivacyFragment(privacyFragment);
    }

    /**
     * Database first, then DAOs, then repositories, then the connection service, then the
     * ViewModels, so each provider only captures fields already assigned.
     */
    private void initialize(final CacheModule cacheModuleParam, final AdsModule adsModuleParam) {
      this.provideDbProvider = DoubleCheck.provider(CacheModule_ProvideDbFactory.create(cacheModuleParam, appComponentImpl.provideContextProvider));
      this.provideSettingDaoProvider = DoubleCheck.provider(CacheModule_ProvideSettingDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.settingRepositoryProvider = DoubleCheck.provider(SettingRepository_Factory.create(provideSettingDaoProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.provideCoroutineScopeProvider, appComponentImpl.providePreferencesDataStoreProvider));
      this.provideConfigDaoProvider = DoubleCheck.provider(CacheModule_ProvideConfigDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.provideSubscriptionDaoProvider = DoubleCheck.provider(CacheModule_ProvideSubscriptionDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.provideFeatureToggleDaoProvider = DoubleCheck.provider(CacheModule_ProvideFeatureToggleDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(provideConfigDaoProvider, provideSubscriptionDaoProvider, provideFeatureToggleDaoProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.provideAdsServiceProvider, appComponentImpl.logServiceProvider, appComponentImpl.provideCoroutineScopeProvider, appComponentImpl.providePreferencesDataStoreProvider));
      this.internetConnectionServiceProvider = DoubleCheck.provider(InternetConnectionService_Factory.create(appComponentImpl.provideContextProvider));
      // Cached, so LoadingActivity and LoadingFragment injected from the same component receive
      // the same LoadingViewModel instance and can observe shared state.
      this.loadingViewModelProvider = DoubleCheck.provider(LoadingViewModel_Factory.create(settingRepositoryProvider, configRepositoryProvider, appComponentImpl.provideAdsServiceProvider, appComponentImpl.logServiceProvider, appComponentImpl.appExecutorsProvider, internetConnectionServiceProvider, appComponentImpl.provideIODispatcherProvider, appComponentImpl.provideMainDispatcherProvider));
      // Shares this component's setting repository with the loading ViewModel; the privacy
      // ViewModel in PrivacyComponentImpl is a different instance.
      this.privacyViewModelProvider = DoubleCheck.provider(PrivacyViewModel_Factory.create(settingRepositoryProvider));
    }

    /**
     * The activity gets the app-level ad service and Yandex interstitial loader together with this
     * component's setting repository and loading ViewModel.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      LoadingActivity_MembersInjector.injectAdsService(instance, appComponentImpl.provideAdsServiceProvider.get());
      LoadingActivity_MembersInjector.injectAdsLoaderYandex(instance, appComponentImpl.provideAdsLoaderYandexProvider.get());
      LoadingActivity_MembersInjector.injectAppExecutors(instance, appComponentImpl.appExecutorsProvider.get());
      LoadingActivity_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      LoadingActivity_MembersInjector.injectSettingRepository(instance, settingRepositoryProvider.get());
      LoadingActivity_MembersInjector.injectViewModel(instance, loadingViewModelProvider.get());
      LoadingActivity_MembersInjector.injectIoDispatcher(instance, appComponentImpl.provideIODispatcherProvider.get());
      LoadingActivity_MembersInjector.injectMainDispatcher(instance, appComponentImpl.provideMainDispatcherProvider.get());
      return instance;
    }

    /**
     * Gets the same cached LoadingViewModel as the activity injected from this component.
     */
    private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
      LoadingFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      LoadingFragment_MembersInjector.injectViewModel(instance, loadingViewModelProvider.get());
      return instance;
    }

    private PrivacyFragment injectPrivacyFragment(PrivacyFragment instance) {
      PrivacyFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      PrivacyFragment_MembersInjector.injectViewModel(instance, privacyViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Holds just the chain the privacy ViewModel needs: database, setting DAO, setting repository
   * and the ViewModel itself.
   */
  public static final class PrivacyComponentImpl implements PrivacyComponent {
    private final PrivacyComponentImpl privacyComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppDatabase> provideDbProvider;

    private Provider<SettingDao> provideSettingDaoProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<PrivacyViewModel> privacyViewModelProvider;

    private PrivacyComponentImpl(AppComponentImpl appComponentImpl, CacheModule cacheModuleParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cacheModuleParam);

    }

    @Override
    public void inject(PrivacyActivity privacyActivity) {
      injectPrivacyActivity(privacyActivity);
    }

    private void initialize(final CacheModule cacheModuleParam) {
      // Same database, DAO, repository order as the other subcomponents, but from this component's
      // own CacheModule, so none of these cached objects are shared with them.
      this.provideDbProvider = DoubleCheck.provider(CacheModule_ProvideDbFactory.create(cacheModuleParam, appComponentImpl.provideContextProvider));
      this.provideSettingDaoProvider = DoubleCheck.provider(CacheModule_ProvideSettingDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.settingRepositoryProvider = DoubleCheck.provider(SettingRepository_Factory.create(provideSettingDaoProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.provideCoroutineScopeProvider, appComponentImpl.providePreferencesDataStoreProvider));
      this.privacyViewModelProvider = DoubleCheck.provider(PrivacyViewModel_Factory.create(settingRepositoryProvider));
    }

    /**
     * Receives the app-level log service and this component's privacy ViewModel.
     */
    private PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
      PrivacyActivity_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      PrivacyActivity_MembersInjector.injectViewModel(instance, privacyViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Largest graph, created per activity. Its ViewModels are cached in DoubleCheck providers rather
   * than a ViewModel store, so every fragment injected from the same component gets the same
   * ViewModel instance for as long as the component lives.
   */
  public static final class MainActivityComponentImpl implements MainActivityComponent {
    private final MainActivityComponentImpl mainActivityComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Kept because the Debug, Home, Login, Registration and Subscription fragment injectors call
     * the module directly for a coroutine scope instead of going through the provider.
     */
    private final ActivityCoroutineModule activityCoroutineModule;

    private Provider<AppDatabase> provideDbProvider;

    private Provider<SettingDao> provideSettingDaoProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<SubscriptionDao> provideSubscriptionDaoProvider;

    private Provider<FeatureToggleDao> provideFeatureToggleDaoProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<Authenticator> authenticatorProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() asks the activity module again; the billing
     * service captures it once because the billing provider itself is cached.
     */
    private Provider<LifecycleCoroutineScope> provideCoroutineScopeProvider;

    private Provider<BillingServiceInterface> provideBillingServiceProvider;

    private Provider<LocationDao> provideLocationDaoProvider;

    private Provider<ServerDao> provideServerDaoProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ProblemsViewModel> problemsViewModelProvider;

    private Provider<CurLocationViewModel> curLocationViewModelProvider;

    private Provider<LocationsViewModel> locationsViewModelProvider;

    private Provider<GetPremiumViewModel> getPremiumViewModelProvider;

    private Provider<SendViewModel> sendViewModelProvider;

    private Provider<ConnectInfoViewModel> connectInfoViewModelProvider;

    private Provider<MessageDao> provideMessageDaoProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<MessagesViewModel> messagesViewModelProvider;

    private Provider<InternetConnectionService> internetConnectionServiceProvider;

    private Provider<PopapBarViewModel> popapBarViewModelProvider;

    private Provider<InvoicesViewModel> invoicesViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<DebugViewModel> debugViewModelProvider;

    private MainActivityComponentImpl(AppComponentImpl appComponentImpl,
        CacheModule cacheModuleParam, ActivityCoroutineModule activityCoroutineModuleParam,
        BillingModule billingModuleParam, AdsModule adsModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityCoroutineModule = activityCoroutineModuleParam;
      initialize(cacheModuleParam, activityCoroutineModuleParam, billingModuleParam, adsModuleParam);

    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AppsFragment appsFragment) {
      injectAppsFragment(appsFragment);
    }

    @Override
    public void inject(ConnectInfoFragment connectInfoFragment) {
      injectConnectInfoFragment(connectInfoFragment);
    }

    @Override
    public void inject(CurLocationFragment curLocationFragment) {
      injectCurLocationFragment(curLocationFragment);
    }

    @Override
    public void inject(DebugFragment debugFragment) {
      injectDebugFragment(debugFragment);
    }

    @Override
    public void inject(MessagesFragment messagesFragment) {
      injectMessagesFragment(messagesFragment);
    }

    @Override
    public void inject(GetPremiumFragment getPremiumFragment) {
      injectGetPremiumFragment(getPremiumFragment);
    }

    @Override
    public void inject(GetPremiumV2Fragment getPremiumV2Fragment) {
      injectGetPremiumV2Fragment(getPremiumV2Fragment);
    }

    @Override
    public void inject(GetPremiumV3Fragment getPremiumV3Fragment) {
      injectGetPremiumV3Fragment(getPremiumV3Fragment);
    }

    @Override
    public void inject(PremiumSwitchButtonFragment premiumSwitchButtonFragment) {
      injectPremiumSwitchButtonFragment(premiumSwitchButtonFragment);
    }

    @Override
    public void inject(PremiumSwitchButtonV2Fragment premiumSwitchButtonV2Fragment) {
      injectPremiumSwitchButtonV2Fragment(premiumSwitchButtonV2Fragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(HomeConnectedFragment homeConnectedFragment) {
      injectHomeConnectedFragment(homeConnectedFragment);
    }

    @Override
    public void inject(InvoicesFragment invoicesFragment) {
      injectInvoicesFragment(invoicesFragment);
    }

    @Override
    public void inject(LocationFragment locationFragment) {
      injectLocationFragment(locationFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(RegistrationFragment registrationFragment) {
      injectRegistrationFragment(registrationFragment);
    }

    @Override
    public void inject(PopapBarFragment popapBarFragment) {
      injectPopapBarFragment(popapBarFragment);
    }

    @Override
    public void inject(ProblemsFragment problemsFragment) {
      injectProblemsFragment(problemsFragment);
    }

    @Override
    public void inject(RateUsFragment rateUsFragment) {
      injectRateUsFragment(rateUsFragment);
    }

    @Override
    public void inject(SendFragment sendFragment) {
      injectSendFragment(sendFragment);
    }

    @Override
    public void inject(SubscriptionFragment subscriptionFragment) {
      injectSubscriptionFragment(subscriptionFragment);
    }

    /**
     * Database and repositories come first, then the authenticator, then billing, which needs the
     * authenticator, then the location repository and the ViewModels that capture billing.
     */
    private void initialize(final CacheModule cacheModuleParam,
        final ActivityCoroutineModule activityCoroutineModuleParam,
        final BillingModule billingModuleParam, final AdsModule adsModuleParam) {

      this.provideDbProvider = DoubleCheck.provider(CacheModule_ProvideDbFactory.create(cacheModuleParam, appComponentImpl.provideContextProvider));
      this.provideSettingDaoProvider = DoubleCheck.provider(CacheModule_ProvideSettingDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.settingRepositoryProvider = DoubleCheck.provider(SettingRepository_Factory.create(provideSettingDaoProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.provideCoroutineScopeProvider, appComponentImpl.providePreferencesDataStoreProvider));
      this.provideConfigDaoProvider = DoubleCheck.provider(CacheModule_ProvideConfigDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.provideSubscriptionDaoProvider = DoubleCheck.provider(CacheModule_ProvideSubscriptionDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.provideFeatureToggleDaoProvider = DoubleCheck.provider(CacheModule_ProvideFeatureToggleDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(provideConfigDaoProvider, provideSubscriptionDaoProvider, provideFeatureToggleDaoProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.provideAdsServiceProvider, appComponentImpl.logServiceProvider, appComponentImpl.provideCoroutineScopeProvider, appComponentImpl.providePreferencesDataStoreProvider));
      // The authenticator combines this component's setting repository with the app-level
      // subscription webservice, and the billing service, several ViewModels and the activity all
      // share this one instance.
      this.authenticatorProvider = DoubleCheck.provider(Authenticator_Factory.create(appComponentImpl.provideContextProvider, settingRepositoryProvider, appComponentImpl.provideSubscriptionWebserviceProvider));
      // The activity-level scope provider; HomeViewModel, ConnectInfoViewModel,
      // GetPremiumViewModel and billing capture it, while some fragment injectors bypass it and
      // call the module directly.
      this.provideCoroutineScopeProvider = ActivityCoroutineModule_ProvideCoroutineScopeFactory.create(activityCoroutineModuleParam);
      // Twelve inputs, including the authenticator above and the app-level limit dialog service,
      // so both must be assigned first; this cached billing service is then shared by the
      // ViewModels and fragments below.
      this.provideBillingServiceProvider = DoubleCheck.provider(BillingModule_ProvideBillingServiceFactory.create(billingModuleParam, appComponentImpl.provideContextProvider, settingRepositoryProvider, appComponentImpl.provideWebserviceRetrierProvider, appComponentImpl.provideSubscriptionWebserviceProvider, appComponentImpl.provideAdsServiceProvider, authenticatorProvider, appComponentImpl.limitDialogServiceProvider, appComponentImpl.provideIODispatcherProvider, appComponentImpl.provideNetworkDispatcherProvider, appComponentImpl.provideMainDispatcherProvider, provideCoroutineScopeProvider));
      this.provideLocationDaoProvider = DoubleCheck.provider(CacheModule_ProvideLocationDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.provideServerDaoProvider = DoubleCheck.provider(CacheModule_ProvideServerDaoFactory.create(cacheModuleParam, provideDbProvider));
      // Combines the shared webservice with this component's location and server DAOs, which come
      // from the same cached database.
      this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(appComponentImpl.provideWebserviceRetrierProvider, provideLocationDaoProvider, provideServerDaoProvider, appComponentImpl.appExecutorsProvider));
      // Cached, so HomeFragment and HomeConnectedFragment injected from the same component share
      // one HomeViewModel.
      this.homeViewModelProvider = DoubleCheck.provider(HomeViewModel_Factory.create(appComponentImpl.provideVPNServiceAdapterProvider, provideBillingServiceProvider, appComponentImpl.provideAdsServiceProvider, locationRepositoryProvider, appComponentImpl.logServiceProvider, provideCoroutineScopeProvider));
      // Uses the app-level connect-location repository rather than this component's location
      // repository, and HomeFragment and ProblemsFragment share this cached ViewModel.
      this.problemsViewModelProvider = DoubleCheck.provider(ProblemsViewModel_Factory.create(appComponentImpl.connectLocationRepositoryProvider, appComponentImpl.provideIODispatcherProvider, appComponentImpl.provideMainDispatcherProvider));
      this.curLocationViewModelProvider = DoubleCheck.provider(CurLocationViewModel_Factory.create(locationRepositoryProvider, appComponentImpl.provideIODispatcherProvider, settingRepositoryProvider, provideBillingServiceProvider));
      this.locationsViewModelProvider = DoubleCheck.provider(LocationsViewModel_Factory.create(locationRepositoryProvider, settingRepositoryProvider, provideBillingServiceProvider, appComponentImpl.logServiceProvider, appComponentImpl.provideIODispatcherProvider));
      // Six injectors share this one cached instance: the three get-premium fragments, the two
      // premium switch button fragments and the subscription fragment.
      this.getPremiumViewModelProvider = DoubleCheck.provider(GetPremiumViewModel_Factory.create(configRepositoryProvider, provideBillingServiceProvider, authenticatorProvider, appComponentImpl.provideSubscriptionWebserviceProvider, provideCoroutineScopeProvider, appComponentImpl.provideContextProvider, appComponentImpl.logServiceProvider, appComponentImpl.provideIODispatcherProvider, appComponentImpl.provideMainDispatcherProvider, appComponentImpl.provideNetworkDispatcherProvider));
      this.sendViewModelProvider = DoubleCheck.provider(SendViewModel_Factory.create(appComponentImpl.provideWebserviceRetrierProvider));
      this.connectInfoViewModelProvider = DoubleCheck.provider(ConnectInfoViewModel_Factory.create(appComponentImpl.provideAdsServiceProvider, appComponentImpl.provideVPNServiceAdapterProvider, locationRepositoryProvider, settingRepositoryProvider, appComponentImpl.logServiceProvider, provideCoroutineScopeProvider, provideBillingServiceProvider, appComponentImpl.provideIODispatcherProvider));
      this.provideMessageDaoProvider = DoubleCheck.provider(CacheModule_ProvideMessageDaoFactory.create(cacheModuleParam, provideDbProvider));
      this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(appComponentImpl.provideWebserviceRetrierProvider, provideMessageDaoProvider, appComponentImpl.appExecutorsProvider));
      this.messagesViewModelProvider = DoubleCheck.provider(MessagesViewModel_Factory.create(messageRepositoryProvider, appComponentImpl.appExecutorsProvider, appComponentImpl.logServiceProvider));
      // Separate from the loading component's connection service; within this component only the
      // popap bar ViewModel captures it.
      this.internetConnectionServiceProvider = DoubleCheck.provider(InternetConnectionService_Factory.create(appComponentImpl.provideContextProvider));
      this.popapBarViewModelProvider = DoubleCheck.provider(PopapBarViewModel_Factory.create(appComponentImpl.logServiceProvider, internetConnectionServiceProvider, appComponentImpl.provideIODispatcherProvider, appComponentImpl.provideMainDispatcherProvider));
      this.invoicesViewModelProvider = DoubleCheck.provider(InvoicesViewModel_Factory.create(authenticatorProvider, appComponentImpl.provideSubscriptionWebserviceProvider, appComponentImpl.provideIODispatcherProvider));
      this.subscriptionViewModelProvider = DoubleCheck.provider(SubscriptionViewModel_Factory.create(authenticatorProvider, appComponentImpl.provideSubscriptionWebserviceProvider, appComponentImpl.provideIODispatcherProvider));
      // Shared by LoginFragment and RegistrationFragment, so state set on one screen is visible
      // from the other within the same component.
      this.loginViewModelProvider = DoubleCheck.provider(LoginViewModel_Factory.create(configRepositoryProvider, appComponentImpl.provideContextProvider, appComponentImpl.logServiceProvider, authenticatorProvider, appComponentImpl.provideIODispatcherProvider, appComponentImpl.provideMainDispatcherProvider, appComponentImpl.provideNetworkDispatcherProvider));
      this.debugViewModelProvider = DoubleCheck.provider(DebugViewModel_Factory.create(locationRepositoryProvider, settingRepositoryProvider, provideBillingServiceProvider, appComponentImpl.logServiceProvider, appComponentImpl.provideIODispatcherProvider));
    }

    /**
     * Needs only the app-level executors and log service; nothing from this component's own
     * providers.
     */
    private AppsFragment injectAppsFragment(AppsFragment instance) {
      AppsFragment_MembersInjector.injectAppExecutors(instance, appComponentImpl.appExecutorsProvider.get());
      AppsFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      return instance;
    }

    private ConnectInfoFragment injectConnectInfoFragment(ConnectInfoFragment instance) {
      ConnectInfoFragment_MembersInjector.injectViewModel(instance, connectInfoViewModelProvider.get());
      return instance;
    }

    /**
     * Gets the cached cur-location ViewModel and the setting repository that the ViewModel itself
     * was built from.
     */
    private CurLocationFragment injectCurLocationFragment(CurLocationFragment instance) {
      CurLocationFragment_MembersInjector.injectCurLocationViewModel(instance, curLocationViewModelProvider.get());
      CurLocationFragment_MembersInjector.injectSettingRepository(instance, settingRepositoryProvider.get());
      return instance;
    }

    /**
     * The coroutine scope comes from a direct module call, so it may differ from the scope
     * captured by the ViewModels here if the activity module returns a new one per call.
     */
    private DebugFragment injectDebugFragment(DebugFragment instance) {
      DebugFragment_MembersInjector.injectViewModel(instance, debugViewModelProvider.get());
      DebugFragment_MembersInjector.injectLogSaver(instance, appComponentImpl.provideLogSaverProvider.get());
      DebugFragment_MembersInjector.injectDefaultDispatcher(instance, appComponentImpl.provideDefaultDispatcherProvider.get());
      DebugFragment_MembersInjector.injectIoDispatcher(instance, appComponentImpl.provideIODispatcherProvider.get());
      DebugFragment_MembersInjector.injectNetworkDispatcher(instance, appComponentImpl.provideNetworkDispatcherProvider.get());
      DebugFragment_MembersInjector.injectCoroutineScope(instance, ActivityCoroutineModule_ProvideCoroutineScopeFactory.provideCoroutineScope(activityCoroutineModule));
      DebugFragment_MembersInjector.injectWebservice(instance, appComponentImpl.provideWebserviceRetrierProvider.get());
      return instance;
    }

    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      MessagesFragment_MembersInjector.injectAppExecutors(instance, appComponentImpl.appExecutorsProvider.get());
      MessagesFragment_MembersInjector.injectViewModel(instance, messagesViewModelProvider.get());
      return instance;
    }

    /**
     * Logs through the shared service and uses the get-premium ViewModel cached in this component.
     */
    private GetPremiumFragment injectGetPremiumFragment(GetPremiumFragment instance) {
      GetPremiumFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      GetPremiumFragment_MembersInjector.injectGetPremiumViewModel(instance, getPremiumViewModelProvider.get());
      return instance;
    }

    private GetPremiumV2Fragment injectGetPremiumV2Fragment(GetPremiumV2Fragment instance) {
      GetPremiumV2Fragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      GetPremiumV2Fragment_MembersInjector.injectGetPremiumViewModel(instance, getPremiumViewModelProvider.get());
      return instance;
    }

    /**
     * The switch button fragments get the same billing service that the get-premium ViewModel was
     * built with.
     */
    private PremiumSwitchButtonFragment injectPremiumSwitchButtonFragment(
        PremiumSwitchButtonFragment instance) {
      PremiumSwitchButtonFragment_MembersInjector.injectViewModel(instance, getPremiumViewModelProvider.get());
      PremiumSwitchButtonFragment_MembersInjector.injectBillingService(instance, provideBillingServiceProvider.get());
      return instance;
    }

    private PremiumSwitchButtonV2Fragment injectPremiumSwitchButtonV2Fragment(
        PremiumSwitchButtonV2Fragment instance) {
      PremiumSwitchButtonV2Fragment_MembersInjector.injectViewModel(instance, getPremiumViewModelProvider.get());
      PremiumSwitchButtonV2Fragment_MembersInjector.injectBillingService(instance, provideBillingServiceProvider.get());
      return instance;
    }

    private GetPremiumV3Fragment injectGetPremiumV3Fragment(GetPremiumV3Fragment instance) {
      GetPremiumV3Fragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      GetPremiumV3Fragment_MembersInjector.injectGetPremiumViewModel(instance, getPremiumViewModelProvider.get());
      return instance;
    }

    private HomeConnectedFragment injectHomeConnectedFragment(HomeConnectedFragment instance) {
      HomeConnectedFragment_MembersInjector.injectViewModel(instance, homeViewModelProvider.get());
      return instance;
    }

    /**
     * Ten fields: the cached home and problems ViewModels, the app-level VPN adapter and ad
     * service, this component's billing service and setting repository, two dispatchers and a
     * scope taken straight from the activity module.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      HomeFragment_MembersInjector.injectViewModel(instance, homeViewModelProvider.get());
      HomeFragment_MembersInjector.injectProblemsViewModel(instance, problemsViewModelProvider.get());
      HomeFragment_MembersInjector.injectVpnService(instance, appComponentImpl.provideVPNServiceAdapterProvider.get());
      HomeFragment_MembersInjector.injectAdsService(instance, appComponentImpl.provideAdsServiceProvider.get());
      HomeFragment_MembersInjector.injectBillingService(instance, provideBillingServiceProvider.get());
      HomeFragment_MembersInjector.injectDefaultDispatcher(instance, appComponentImpl.provideDefaultDispatcherProvider.get());
      HomeFragment_MembersInjector.injectIoDispatcher(instance, appComponentImpl.provideIODispatcherProvider.get());
      HomeFragment_MembersInjector.injectCoroutineScope(instance, ActivityCoroutineModule_ProvideCoroutineScopeFactory.provideCoroutineScope(activityCoroutineModule));
      HomeFragment_MembersInjector.injectSettingRepository(instance, settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the shared VPN adapter and billing service along with the invoices ViewModel, whose
     * authenticator is the same cached instance the billing service uses.
     */
    private InvoicesFragment injectInvoicesFragment(InvoicesFragment instance) {
      InvoicesFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      InvoicesFragment_MembersInjector.injectVpnService(instance, appComponentImpl.provideVPNServiceAdapterProvider.get());
      InvoicesFragment_MembersInjector.injectBillingService(instance, provideBillingServiceProvider.get());
      InvoicesFragment_MembersInjector.injectViewModel(instance, invoicesViewModelProvider.get());
      return instance;
    }

    /**
     * Same VPN adapter and billing service as the home screen, plus the cached locations
     * ViewModel.
     */
    private LocationFragment injectLocationFragment(LocationFragment instance) {
      LocationFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      LocationFragment_MembersInjector.injectVpnService(instance, appComponentImpl.provideVPNServiceAdapterProvider.get());
      LocationFragment_MembersInjector.injectBillingService(instance, provideBillingServiceProvider.get());
      LocationFragment_MembersInjector.injectViewModel(instance, locationsViewModelProvider.get());
      return instance;
    }

    /**
     * Login and registration both take their scope directly from the activity module and share the
     * cached login ViewModel.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      LoginFragment_MembersInjector.injectViewModel(instance, loginViewModelProvider.get());
      LoginFragment_MembersInjector.injectCoroutineScope(instance, ActivityCoroutineModule_ProvideCoroutineScopeFactory.provideCoroutineScope(activityCoroutineModule));
      return instance;
    }

    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      RegistrationFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      RegistrationFragment_MembersInjector.injectViewModel(instance, loginViewModelProvider.get());
      RegistrationFragment_MembersInjector.injectCoroutineScope(instance, ActivityCoroutineModule_ProvideCoroutineScopeFactory.provideCoroutineScope(activityCoroutineModule));
      return instance;
    }

    /**
     * The popap bar ViewModel and the two dispatchers come from different levels: the ViewModel is
     * cached per activity component, the dispatchers per app graph.
     */
    private PopapBarFragment injectPopapBarFragment(PopapBarFragment instance) {
      PopapBarFragment_MembersInjector.injectViewModel(instance, popapBarViewModelProvider.get());
      PopapBarFragment_MembersInjector.injectDefaultDispatcher(instance, appComponentImpl.provideDefaultDispatcherProvider.get());
      PopapBarFragment_MembersInjector.injectIoDispatcher(instance, appComponentImpl.provideIODispatcherProvider.get());
      return instance;
    }

    private ProblemsFragment injectProblemsFragment(ProblemsFragment instance) {
      ProblemsFragment_MembersInjector.injectViewModel(instance, problemsViewModelProvider.get());
      ProblemsFragment_MembersInjector.injectDefaultDispatcher(instance, appComponentImpl.provideDefaultDispatcherProvider.get());
      ProblemsFragment_MembersInjector.injectIoDispatcher(instance, appComponentImpl.provideIODispatcherProvider.get());
      return instance;
    }

    /**
     * Reads config through this component's config repository; no ViewModel is involved for this
     * fragment.
     */
    private RateUsFragment injectRateUsFragment(RateUsFragment instance) {
      RateUsFragment_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
      RateUsFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      RateUsFragment_MembersInjector.injectIoDispatcher(instance, appComponentImpl.provideIODispatcherProvider.get());
      RateUsFragment_MembersInjector.injectMainDispatcher(instance, appComponentImpl.provideMainDispatcherProvider.get());
      return instance;
    }

    private SendFragment injectSendFragment(SendFragment instance) {
      SendFragment_MembersInjector.injectSendViewModel(instance, sendViewModelProvider.get());
      return instance;
    }

    /**
     * Gets both the subscription ViewModel and the shared get-premium ViewModel, plus a scope
     * taken directly from the activity module.
     */
    private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
      SubscriptionFragment_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      SubscriptionFragment_MembersInjector.injectViewModel(instance, subscriptionViewModelProvider.get());
      SubscriptionFragment_MembersInjector.injectGetPremiumViewModel(instance, getPremiumViewModelProvider.get());
      SubscriptionFragment_MembersInjector.injectCoroutineScope(instance, ActivityCoroutineModule_ProvideCoroutineScopeFactory.provideCoroutineScope(activityCoroutineModule));
      return instance;
    }

    /**
     * The activity receives both config sources: the app-level config datastore repository and
     * this component's database-backed config repository, along with the authenticator and billing
     * service that its fragments share.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectVpnService(instance, appComponentImpl.provideVPNServiceAdapterProvider.get());
      MainActivity_MembersInjector.injectAdsService(instance, appComponentImpl.provideAdsServiceProvider.get());
      MainActivity_MembersInjector.injectAdsLoaderYandex(instance, appComponentImpl.provideAdsLoaderYandexProvider.get());
      MainActivity_MembersInjector.injectAdsNativeLoaderYandex(instance, appComponentImpl.provideNativeAdsLoaderYandexProvider.get());
      MainActivity_MembersInjector.injectLogService(instance, appComponentImpl.logServiceProvider.get());
      MainActivity_MembersInjector.injectSettingRepository(instance, settingRepositoryProvider.get());
      MainActivity_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
      MainActivity_MembersInjector.injectAppExecutors(instance, appComponentImpl.appExecutorsProvider.get());
      MainActivity_MembersInjector.injectBillingService(instance, provideBillingServiceProvider.get());
      MainActivity_MembersInjector.injectConfigDatastoreRepository(instance, appComponentImpl.configDatastoreRepositoryProvider.get());
      MainActivity_MembersInjector.injectAuthenticator(instance, authenticatorProvider.get());
      MainActivity_MembersInjector.injectIoDispatcher(instance, appComponentImpl.provideIODispatcherProvider.get());
      MainActivity_MembersInjector.injectMainDispatcher(instance, appComponentImpl.provideMainDispatcherProvider.get());
      return instance;
    }
  }
}
