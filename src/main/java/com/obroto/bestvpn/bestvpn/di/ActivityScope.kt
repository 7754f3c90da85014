/*
 * A Dagger scope: a binding marked with it is created once per component instance that carries the
 * same annotation.
 */
package com.obroto.bestvpn.bestvpn.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
