/*
 * Qualifier annotation whose BINARY retention keeps it in class files but hides it from runtime
 * reflection.
 */
package com.obroto.bestvpn.bestvpn.utils

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class SingleThreadDispatcher
