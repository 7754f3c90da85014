/*
 * Fills the dependency fields of a HomeFragment from ten providers held by an injector object. The
 * constructor or the static create method stores the providers. Later, injectMembers asks each one
 * for a value and hands it to a matching static inject method, which assigns one field of the
 * fragment. Because those methods write the fields directly, HomeFragment's target fields must be
 * visible from this package. The static inject methods can also be called alone to set a single
 * field.
 */
package com.obroto.bestvpn.bestvpn.ui.home;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsViewModel;
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<HomeViewModel> viewModelProvider;

  private final Provider<ProblemsViewModel> problemsViewModelProvider;

  private final Provider<VPNServiceInterface> vpnServiceProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  /**
   * Both dispatcher providers have the same type, so only their position in the constructor tells
   * the default one from the IO one. Passing them in swapped order still compiles and gives the
   * fragment the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Only stores the providers and calls no get, so nothing is resolved until injectMembers runs. A
   * null provider fails there with a NullPointerException, not here.
   */
  public HomeFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<HomeViewModel> viewModelProvider,
      Provider<ProblemsViewModel> problemsViewModelProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelProvider = viewModelProvider;
    this.problemsViewModelProvider = problemsViewModelProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider is asked once per call, in this fixed order, so any dependency a provider
    // builds on demand is created in this order. If one get throws, the fields before it are
    // already assigned and the fields after it stay unset.
    HomeFragment_MembersInjector.injectLogService(instance, logServiceProvider.get());
    HomeFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    HomeFragment_MembersInjector.injectProblemsViewModel(instance, problemsViewModelProvider.get());
    HomeFragment_MembersInjector.injectVpnService(instance, vpnServiceProvider.get());
    HomeFragment_MembersInjector.injectAdsService(instance, adsServiceProvider.get());
    HomeFragment_MembersInjector.injectBillingService(instance, billingServiceProvider.get());
    HomeFragment_MembersInjector.injectDefaultDispatcher(instance, defaultDispatcherProvider.get());
    HomeFragment_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    HomeFragment_MembersInjector.injectCoroutineScope(instance, coroutineScopeProvider.get());
    HomeFragment_MembersInjector.injectSettingRepository(instance, settingRepositoryProvider.get());
  }

  /**
   * Gives the same result as the constructor with the providers in the same order. The result is
   * typed as the MembersInjector interface, so callers need not name this class.
   */
  public static MembersInjector<HomeFragment> create(Provider<LogService> logServiceProvider,
      Provider<HomeViewModel> viewModelProvider,
      Provider<ProblemsViewModel> problemsViewModelProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new HomeFragment_MembersInjector(logServiceProvider, viewModelProvider, problemsViewModelProvider, vpnServiceProvider, adsServiceProvider, billingServiceProvider, defaultDispatcherProvider, ioDispatcherProvider, coroutineScopeProvider, settingRepositoryProvider);
  }

  public static void injectAdsService(HomeFragment instance, AdsServiceInterface adsService) {
    instance.adsService = adsService;
  }

  public static void injectBillingService(HomeFragment instance,
      BillingServiceInterface billingService) {
    instance.billingService = billingService;
  }

  public static void injectCoroutineScope(HomeFragment instance, LifecycleCoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * The qualifier tags this method as the one that takes the default dispatcher. That keeps it
   * apart from injectIoDispatcher, whose parameter has the same CoroutineDispatcher type.
   */
  @DefaultDispatcher
  public static void injectDefaultDispatcher(HomeFragment instance,
      CoroutineDispatcher defaultDispatcher) {
    instance.defaultDispatcher = defaultDispatcher;
  }

  /**
   * Tagged with the IO qualifier for the same reason. In injectMembers its value comes from
   * ioDispatcherProvider, the eighth constructor argument.
   */
  @IoDispatcher
  public static void injectIoDispatcher(HomeFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Like the other inject methods, this is a plain assignment with no null check. Calling it again
   * replaces the earlier value, and a null argument clears the field.
   */
  public static void injectLogService(HomeFragment instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectProblemsViewModel(HomeFragment instance,
      ProblemsViewModel problemsViewModel) {
    instance.problemsViewModel = problemsViewModel;
  }

  public static void injectSettingRepository(HomeFragment instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectViewModel(HomeFragment instance, HomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVpnService(HomeFragment instance, VPNServiceInterface vpnService) {
    instance.vpnService = vpnService;
  }
}
