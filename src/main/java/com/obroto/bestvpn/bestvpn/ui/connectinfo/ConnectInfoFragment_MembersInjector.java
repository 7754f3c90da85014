/*
 * Dagger members injector for ConnectInfoFragment. injectMembers takes one ConnectInfoViewModel
 * from its provider and stores it in the fragment's viewModel field through the static
 * injectViewModel, which can also be used with a ready instance.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ConnectInfoFragment_MembersInjector implements MembersInjector<ConnectInfoFragment> {
  private final Provider<ConnectInfoViewModel> viewModelProvider;

  public ConnectInfoFragment_MembersInjector(Provider<ConnectInfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConnectInfoFragment> create(
      Provider<ConnectInfoViewModel> viewModelProvider) {
    return new ConnectInfoFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConnectInfoFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConnectInfoFragment instance,
      ConnectInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
