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

@Module
class CoroutineModule {
    @Provides
    @MainDispatcher
    fun provideMainDispatcher():CoroutineDispatcher = Dispatchers.Main;

    /**
     * Unscoped, so each injection point gets its own pool of 10 threads.
     */
    @Provides
    @NetworkDispatcher
    fun provideNetworkDispatcher():CoroutineDispatcher = Executors.newFixedThreadPool(10).asCoroutineDispatcher()

    /**
     * Unscoped, so each injection gets a separate single thread. Work is serialised only within
     * one such dispatcher.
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
