/*
 * Qualifier annotation that picks one binding among several of the same injected type.
 */
package com.obroto.bestvpn.bestvpn.utils

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DefaultDispatcher
