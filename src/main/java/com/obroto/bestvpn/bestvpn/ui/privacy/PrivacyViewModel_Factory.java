/*
 * Builds PrivacyViewModel instances for Dagger from a single SettingRepository provider. get()
 * resolves the provider and passes the repository to newInstance, which calls the constructor, so
 * each get() returns a new view model.
 */
package com.obroto.bestvpn.bestvpn.ui.privacy;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrivacyViewModel_Factory implements Factory<PrivacyViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public PrivacyViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public PrivacyViewModel get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static PrivacyViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new PrivacyViewModel_Factory(settingRepositoryProvider);
  }

  /**
   * Lets code that already has a repository build the view model without a provider.
   */
  public static PrivacyViewModel newInstance(SettingRepository settingRepository) {
    return new PrivacyViewModel(settingRepository);
  }
}
