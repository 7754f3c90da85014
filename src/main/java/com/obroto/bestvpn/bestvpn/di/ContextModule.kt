/*
 * Binds whatever Context the module was built with; AnalyticModule expects it to be the
 * Application.
 */
package com.obroto.bestvpn.bestvpn.di

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
@Suppress("FunctionName")
class ContextModule(val context: Context) {
    @Provides
    fun provideContext(): Context = context
}
