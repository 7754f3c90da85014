/*
 * Hands the lifecycle-bound coroutine scope given at construction to whatever component installs
 * this module.
 */
package com.obroto.bestvpn.bestvpn.di

import androidx.lifecycle.LifecycleCoroutineScope
import dagger.Module
import dagger.Provides

@Module
@Suppress("FunctionName")
class ActivityCoroutineModule(
    val coroutineScope: LifecycleCoroutineScope
) {
    @Provides
    fun provideCoroutineScope():LifecycleCoroutineScope = coroutineScope

}
