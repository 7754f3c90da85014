/*
 * Provides one app-wide coroutine scope on the main thread. Its SupervisorJob keeps one failed
 * child from cancelling the rest, and Main.immediate runs work at once when the caller is already
 * on the main thread.
 */
package com.obroto.bestvpn.bestvpn.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton

@Module
class AppModule {
    @Singleton
    @Provides
    fun provideCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

}
