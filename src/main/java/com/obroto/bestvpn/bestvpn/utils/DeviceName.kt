/*
 * Builds a device display name from the build's manufacturer and model fields, and uppercases the
 * first letter of each word.
 */
package com.obroto.bestvpn.bestvpn.utils

import android.os.Build
import android.text.TextUtils


class DeviceName {

    /**
     * Uppercases the first letter after each whitespace run, and non-letters don't clear the flag,
     * so "9x phone" becomes "9X Phone".
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true

        var phrase = ""
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase += c
        }
        return phrase
    }

    fun getDeviceName() : String {

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive, so model "abc X1" with maker "abc" gives "Abc X1",
        // while a maker of "ABC" would be capitalized and the model appended unchanged.
        return if (model.startsWith(manufacturer, false)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }
}
