/*
 * Exposes AdsModule.provideAdsGlobalObj to the graph. get calls the static helper, which asks the
 * module for the object and enforces non-null.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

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
   * No caching in this class: each get asks the module again, so whether callers share one object
   * depends on the module.
   */
  public static AdsGlobalObj provideAdsGlobalObj(AdsModule instance) {
    AdsGlobalObj adsGlobalObj = instance.provideAdsGlobalObj();
    Preconditions.checkNotNullFromProvides(adsGlobalObj);
    return adsGlobalObj;
  }
}
