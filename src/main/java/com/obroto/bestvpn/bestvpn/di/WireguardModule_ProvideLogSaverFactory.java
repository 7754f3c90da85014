/*
 * Provides a LogSaver by resolving a Context and passing it to WireguardModule.provideLogSaver.
 * The factory holds the module and the Context provider from construction on. get() resolves the
 * Context anew on each call and does not keep the resulting LogSaver.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.utils.LogSaver;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class WireguardModule_ProvideLogSaverFactory implements Factory<LogSaver> {
  private final WireguardModule module;

  private final Provider<Context> contextProvider;

  public WireguardModule_ProvideLogSaverFactory(WireguardModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogSaver get() {
    return provideLogSaver(module, contextProvider.get());
  }

  public static WireguardModule_ProvideLogSaverFactory create(WireguardModule module,
      Provider<Context> contextProvider) {
    return new WireguardModule_ProvideLogSaverFactory(module, contextProvider);
  }

  public static LogSaver provideLogSaver(WireguardModule instance, Context context) {
    LogSaver saver = instance.provideLogSaver(context);
    // A null LogSaver from the module raises an exception here instead of being returned.
    Preconditions.checkNotNullFromProvides(saver);
    return saver;
  }
}
