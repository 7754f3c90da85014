/*
 * Fills a PopapBarFragment's view model field and its two coroutine dispatcher fields for Dagger.
 * injectMembers asks each of its three providers for a value once, in the order view model,
 * default dispatcher, io dispatcher. It assigns the results directly to the fragment's fields. The
 * static helpers set one field each, and create builds the injector.
 */
package com.obroto.bestvpn.bestvpn.ui.popapbar;

import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class PopapBarFragment_MembersInjector implements MembersInjector<PopapBarFragment> {
  private final Provider<PopapBarViewModel> viewModelProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Both dispatcher providers have the type Provider<CoroutineDispatcher>, so only their position
   * in the constructor and in create separates them. Passing them in the wrong order compiles and
   * gives the fragment the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PopapBarFragment_MembersInjector(Provider<PopapBarViewModel> viewModelProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.viewModelProvider = viewModelProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<PopapBarFragment> create(Provider<PopapBarViewModel> viewModelProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PopapBarFragment_MembersInjector(viewModelProvider, defaultDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(PopapBarFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectDefaultDispatcher(instance, defaultDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @DefaultDispatcher
  public static void injectDefaultDispatcher(PopapBarFragment instance,
      CoroutineDispatcher defaultDispatcher) {
    instance.defaultDispatcher = defaultDispatcher;
  }

  @IoDispatcher
  public static void injectIoDispatcher(PopapBarFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectViewModel(PopapBarFragment instance, PopapBarViewModel viewModel) {
    // Assigning directly means PopapBarFragment's viewModel and dispatcher fields must stay
    // visible to this package.
    instance.viewModel = viewModel;
  }
}
