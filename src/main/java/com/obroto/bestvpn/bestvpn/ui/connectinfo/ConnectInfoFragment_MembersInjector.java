package com.obroto.bestvpn.bestvpn.ui.connectinfo;

import hk.a_2;

import ui.b_2;

/**
 * Writes the view model into a ConnectInfoFragment's field.
 */
public final class ConnectInfoFragment_MembersInjector implements b_2<ConnectInfoFragment> {
  private final a_2<ConnectInfoViewModel> viewModelProvider;

  public ConnectInfoFragment_MembersInjector(a_2<ConnectInfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static b_2<ConnectInfoFragment> create(
      a_2<ConnectInfoViewModel> viewModelProvider) {
    return new ConnectInfoFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConnectInfoFragment instance) {
    // A value is fetched from the provider on every injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConnectInfoFragment instance,
      ConnectInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
