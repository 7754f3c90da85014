/*
 * Holds one list row: label, package, icon and switch state.
 */
package com.obroto.bestvpn.bestvpn.ui.apps

import android.graphics.drawable.Drawable

class App {
    var name: String? = null
    var packageName: String? = null
    var image: Drawable? = null
    var checked: Boolean = false
}
