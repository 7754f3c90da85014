/*
 * Function object that always returns false, so navigate-up counts as unhandled.
 */
package com.obroto.bestvpn.bestvpn

internal object NavigateUpDefault : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
