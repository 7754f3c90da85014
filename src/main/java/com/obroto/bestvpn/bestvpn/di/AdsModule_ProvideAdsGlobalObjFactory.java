package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj;

import factory.Factory;

import utils.JsonUtils;

/**
 * Each get() calls AdsModule.provideAdsGlobalObj again. Whether one instance is shared depends on
 * the module, not on this class.
 */
public final class AdsModule_ProvideAdsGlobalObjFactory implements Factory<AdsGlobalObj> {
  private final AdsModule module;

  public AdsModule_ProvideAdsGlobalObjFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsGlobalObj get() {
    return provideAdsGlobalObj(module);
  }

  public static AdsModule_ProvideAdsGlobalObjFactory create(AdsModule module) {
    return new AdsModule_ProvideAdsGlobalObjFactory(module);
  }

  /**
   * The result is passed to JsonUtils.checkNotNull before it is returned.
   */
  public static AdsGlobalObj provideAdsGlobalObj(AdsModule instance) {
    AdsGlobalObj adsGlobalObj = instance.provideAdsGlobalObj();
    JsonUtils.checkNotNull(adsGlobalObj);
    return adsGlobalObj;
  }
}
