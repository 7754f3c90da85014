/*
 * Fills the injectable fields of a DebugFragment from seven providers: a view model, a log saver,
 * three coroutine dispatchers, a lifecycle coroutine scope and a web service. A Dagger component
 * obtains an instance through create and then calls injectMembers on each fragment, which asks
 * every provider for a value and writes it straight into the matching field through the static
 * setters. The setters are public and static so other generated code can set a single field
 * without building an injector. All fields must already exist on DebugFragment with at least
 * package visibility, since they are assigned directly.
 */
package com.obroto.bestvpn.bestvpn.ui.debug;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.services.Webservice;
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;
import com.obroto.bestvpn.bestvpn.utils.LogSaver;
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  private final Provider<DebugViewModel> viewModelProvider;

  private final Provider<LogSaver> logSaverProvider;

  /**
   * The three dispatcher providers share the CoroutineDispatcher type, so only constructor
   * argument order keeps default, IO and network apart; swapping two arguments compiles but
   * injects the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  private final Provider<Webservice> webserviceProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public DebugFragment_MembersInjector(Provider<DebugViewModel> viewModelProvider,
      Provider<LogSaver> logSaverProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider,
      Provider<Webservice> webserviceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logSaverProvider = logSaverProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.networkDispatcherProvider = networkDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.webserviceProvider = webserviceProvider;
  }

  /**
   * Equivalent to calling the constructor; the arguments must come in the same order.
   */
  public static MembersInjector<DebugFragment> create(Provider<DebugViewModel> viewModelProvider,
      Provider<LogSaver> logSaverProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider,
      Provider<Webservice> webserviceProvider) {
    return new DebugFragment_MembersInjector(viewModelProvider, logSaverProvider, defaultDispatcherProvider, ioDispatcherProvider, networkDispatcherProvider, coroutineScopeProvider, webserviceProvider);
  }

  /**
   * Providers are read in field order, and each is asked once per call; if a provider throws, the
   * fields set before it keep their new values and the later ones are left untouched.
   */
  @Override
  public void injectMembers(DebugFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLogSaver(instance, logSaverProvider.get());
    injectDefaultDispatcher(instance, defaultDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectNetworkDispatcher(instance, networkDispatcherProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectWebservice(instance, webserviceProvider.get());
  }

  /**
   * No null check is made, so a null from the provider is stored as is.
   */
  public static void injectViewModel(DebugFragment instance, DebugViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogSaver(DebugFragment instance, LogSaver logSaver) {
    instance.logSaver = logSaver;
  }

  /**
   * The qualifier marks which of the CoroutineDispatcher bindings this setter expects, since all
   * three dispatcher setters take the same type.
   */
  @DefaultDispatcher
  public static void injectDefaultDispatcher(DebugFragment instance,
      CoroutineDispatcher defaultDispatcher) {
    instance.defaultDispatcher = defaultDispatcher;
  }

  /**
   * Receives the IO-qualified dispatcher; the value comes from ioDispatcherProvider in
   * injectMembers.
   */
  @IoDispatcher
  public static void injectIoDispatcher(DebugFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Receives the network-qualified dispatcher, the third binding of the shared CoroutineDispatcher
   * type.
   */
  @NetworkDispatcher
  public static void injectNetworkDispatcher(DebugFragment instance,
      CoroutineDispatcher networkDispatcher) {
    instance.networkDispatcher = networkDispatcher;
  }

  /**
   * The scope is supplied by the provider rather than taken from the fragment's own lifecycle at
   * this point.
   */
  public static void injectCoroutineScope(DebugFragment instance,
      LifecycleCoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectWebservice(DebugFragment instance, Webservice webservice) {
    instance.webservice = webservice;
  }
}
