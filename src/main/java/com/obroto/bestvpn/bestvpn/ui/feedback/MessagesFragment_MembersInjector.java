/*
 * Fills the two injectable fields of a MessagesFragment, the app executors and the view model,
 * from providers given to create or the constructor. The static setters let generated code set one
 * field on its own.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import com.obroto.bestvpn.bestvpn.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<MessagesViewModel> viewModelProvider;

  public MessagesFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<MessagesViewModel> viewModelProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<MessagesViewModel> viewModelProvider) {
    return new MessagesFragment_MembersInjector(appExecutorsProvider, viewModelProvider);
  }

  /**
   * Executors are injected before the view model; each provider is asked once per call, and an
   * exception from the view model provider leaves the executors already set.
   */
  @Override
  public void injectMembers(MessagesFragment instance) {
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * No null check is made; the provider's value is written directly into the field.
   */
  public static void injectAppExecutors(MessagesFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectViewModel(MessagesFragment instance, MessagesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
