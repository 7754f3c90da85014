/*
 * Adapts a Boolean lambda to OnNavigateUpListener and returns the lambda's result as the handled
 * flag.
 */
package com.obroto.bestvpn.bestvpn

import androidx.navigation.ui.AppBarConfiguration

public class NavigateUpListener(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }
}
