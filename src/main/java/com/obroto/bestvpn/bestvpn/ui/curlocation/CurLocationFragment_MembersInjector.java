/*
 * Dagger members injector that fills a CurLocationFragment's view model and settings repository
 * fields. injectMembers reads each provider once, view model first, and passes the value to the
 * matching static setter. Each setter assigns its field directly and can also be used alone with a
 * ready instance.
 */
package com.obroto.bestvpn.bestvpn.ui.curlocation;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CurLocationFragment_MembersInjector implements MembersInjector<CurLocationFragment> {
  private final Provider<CurLocationViewModel> curLocationViewModelProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public CurLocationFragment_MembersInjector(
      Provider<CurLocationViewModel> curLocationViewModelProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.curLocationViewModelProvider = curLocationViewModelProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  public static MembersInjector<CurLocationFragment> create(
      Provider<CurLocationViewModel> curLocationViewModelProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new CurLocationFragment_MembersInjector(curLocationViewModelProvider, settingRepositoryProvider);
  }

  @Override
  public void injectMembers(CurLocationFragment instance) {
    // The view model is resolved before the repository. If its provider throws, neither field is
    // set.
    injectCurLocationViewModel(instance, curLocationViewModelProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
  }

  public static void injectCurLocationViewModel(CurLocationFragment instance,
      CurLocationViewModel curLocationViewModel) {
    instance.curLocationViewModel = curLocationViewModel;
  }

  public static void injectSettingRepository(CurLocationFragment instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }
}
