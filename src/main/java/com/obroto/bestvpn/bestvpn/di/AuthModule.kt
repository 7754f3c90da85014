/*
 * Declares no bindings, so installing it adds nothing to a component.
 */
package com.obroto.bestvpn.bestvpn.di

import dagger.Module

@Module
class AuthModule {
}
