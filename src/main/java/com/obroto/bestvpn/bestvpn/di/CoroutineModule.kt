/*
 * Binds the app's coroutine dispatchers under qualifier annotations, so callers choose one by
 * annotation rather than by type. Main, Default and IO map to the standard dispatchers, while the
 * network and single-thread qualifiers map to executor-backed dispatchers.
 */
package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import com.obroto.bestvpn.bestvpn.utils.SingleThreadDispatcher
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/**
 * Declared lazily at top level, so the pool is created on first use and outlives any component,
 * since no module or scope owns it.
 */
private val sharedNetworkDispatcher: CoroutineDispatcher by lazy {
    Executors.newFixedThreadPool(10).asCoroutineDispatcher()
}

@Module
class CoroutineModule {
    @Provides
    @MainDispatcher
    fun provideMainDispatcher():CoroutineDispatcher = Dispatchers.Main;

    /**
     * Every injection point shares one pool of 10 threads.
     */
    @Provides
    @NetworkDispatcher
    fun provideNetworkDispatcher():CoroutineDispatcher = sharedNetworkDispatcher

    /**
     * Unscoped, so each injection point gets its own new single-thread executor.
     */
    @Provides
    @SingleThreadDispatcher
    fun provideSingleThreadDispatcher():CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher():CoroutineDispatcher = Dispatchers.Default;

    @Provides
    @IoDispatcher
    fun provideIODispatcher():CoroutineDispatcher = Dispatchers.IO;
}
