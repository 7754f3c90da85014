/*
 * Supplies the WireGuard-related objects as Dagger singletons. provideRootShell creates one root
 * shell instance, and that same instance is injected into both the tools installer provider and
 * the module loader provider. The log saver has initFile called with the context before it is
 * returned. As a result, every consumer receives a saver that is already initialized.
 */
package com.obroto.bestvpn.bestvpn.di

import android.content.Context
import android.os.Build
import com.obroto.bestvpn.bestvpn.utils.LogSaver
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton
import wireguard.ModuleLoader
import com.wireguard.android.util.RootShell as TokenType
import com.wireguard.android.util.ToolsInstaller

/**
 * Все провайдеры, специфичные для WireGuard-стека: ModuleLoader,
 * ToolsInstaller, TokenType (root-shell), LogSaver.
 */
@Module
class WireguardModule {

    @Provides
    @Singleton
    fun provideModuleLoader(
        context: Context,
        rootShell: TokenType,
    ): ModuleLoader {
        // User agent string; built but not passed to the loader
        val ua = String.format(
            Locale.ENGLISH,
            "WireGuard/%s (Android %d; %s; %s; %s %s; %s)",
            "1.32-rugp",
            Build.VERSION.SDK_INT,
            Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown ABI",
            Build.BOARD,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.FINGERPRINT,
        )
        return ModuleLoader(context)
    }

    @Provides
    @Singleton
    fun provideToolsInstaller(
        context: Context,
        rootShell: TokenType,
    ): ToolsInstaller {
        // The tools installer receives the shared singleton root shell instead of building its
        // own.
        return ToolsInstaller(context, rootShell)
    }

    @Provides
    @Singleton
    fun provideRootShell(context: Context): TokenType {
        return TokenType(context)
    }

    @Provides
    @Singleton
    fun provideLogSaver(context: Context): LogSaver {
        val logSaver = LogSaver()
        // This runs before the saver is returned, so no injection point ever sees an uninitialized
        // saver.
        logSaver.initFile(context)
        return logSaver
    }
}
