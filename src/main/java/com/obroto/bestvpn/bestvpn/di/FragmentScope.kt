package com.obroto.bestvpn.bestvpn.di

import javax.inject.Scope

/**
 * Scope for injections bound to a Fragment.
 */
@Scope
annotation class FragmentScope
