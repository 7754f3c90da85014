package com.obroto.bestvpn.bestvpn.ui.curlocation;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import hk.a_2;

import ui.b_2;

/**
 * Writes the view model and setting repository into a CurLocationFragment's fields.
 */
public final class CurLocationFragment_MembersInjector implements b_2<CurLocationFragment> {
  private final a_2<CurLocationViewModel> curLocationViewModelProvider;

  private final a_2<SettingRepository> settingRepositoryProvider;

  public CurLocationFragment_MembersInjector(
      a_2<CurLocationViewModel> curLocationViewModelProvider,
      a_2<SettingRepository> settingRepositoryProvider) {
    this.curLocationViewModelProvider = curLocationViewModelProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  public static b_2<CurLocationFragment> create(
      a_2<CurLocationViewModel> curLocationViewModelProvider,
      a_2<SettingRepository> settingRepositoryProvider) {
    return new CurLocationFragment_MembersInjector(curLocationViewModelProvider, settingRepositoryProvider);
  }

  @Override
  public void injectMembers(CurLocationFragment instance) {
    // The view model is written first, then the repository; each comes fresh from its provider.
    injectCurLocationViewModel(instance, curLocationViewModelProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
  }

  /**
   * The static setters also let callers set a field directly without using providers.
   */
  public static void injectCurLocationViewModel(CurLocationFragment instance,
      CurLocationViewModel curLocationViewModel) {
    instance.curLocationViewModel = curLocationViewModel;
  }

  public static void injectSettingRepository(CurLocationFragment instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }
}
