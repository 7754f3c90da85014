/*
 * Supplies the Logger by taking a Context from its provider and passing it to
 * AnalyticModule.provideLogger, with a null check on the result. Nothing is cached here, so each
 * get() asks the module again.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.sarvarcorp.helpers.Logger;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AnalyticModule_ProvideLoggerFactory implements Factory<Logger> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  public AnalyticModule_ProvideLoggerFactory(AnalyticModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(module, contextProvider.get());
  }

  public static AnalyticModule_ProvideLoggerFactory create(AnalyticModule module,
      Provider<Context> contextProvider) {
    return new AnalyticModule_ProvideLoggerFactory(module, contextProvider);
  }

  /**
   * Public and static, so code that already holds the module and a Context can get the checked
   * Logger without building a factory.
   */
  public static Logger provideLogger(AnalyticModule instance, Context context) {
    Logger logger = instance.provideLogger(context);
    Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }
}
