/*
 * Supplies analytics objects built from the injected Context. provideLogger casts that Context to
 * Application, so ContextModule must be given the application context or injection throws
 * ClassCastException.
 */
package com.obroto.bestvpn.bestvpn.di

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.sarvarcorp.helpers.Logger
import dagger.Module
import dagger.Provides

@Module
class AnalyticModule {
    @Provides
    fun provideFirebaseAnalytics(context: Context):FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideLogger(context: Context):Logger = Logger(app = context as Application)
}
