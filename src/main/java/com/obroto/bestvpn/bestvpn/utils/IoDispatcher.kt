/*
 * Qualifier annotation that separates one injected binding from others of its type.
 */
package com.obroto.bestvpn.bestvpn.utils

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
