/*
 * Installing this module lets a parent component inject PrivacyComponent.Factory.
 */
package com.obroto.bestvpn.bestvpn.di

import dagger.Module

@Module(
        subcomponents = arrayOf(
        PrivacyComponent::class)

)
class SubcomponentsModule
