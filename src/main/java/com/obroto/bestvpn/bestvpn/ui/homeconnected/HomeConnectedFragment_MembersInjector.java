/*
 * Sets the single viewModel field of a HomeConnectedFragment. injectMembers takes one
 * HomeViewModel from the stored provider and passes it to the static injectViewModel, which
 * assigns the field directly, so that field must be visible from this package.
 */
package com.obroto.bestvpn.bestvpn.ui.homeconnected;

import com.obroto.bestvpn.bestvpn.ui.home.HomeViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeConnectedFragment_MembersInjector implements MembersInjector<HomeConnectedFragment> {
  private final Provider<HomeViewModel> viewModelProvider;

  public HomeConnectedFragment_MembersInjector(Provider<HomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(HomeConnectedFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one view
    // model depends on that provider, not on this class.
    HomeConnectedFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<HomeConnectedFragment> create(
      Provider<HomeViewModel> viewModelProvider) {
    return new HomeConnectedFragment_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(HomeConnectedFragment instance, HomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
