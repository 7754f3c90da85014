/*
 * Holds a fixed placeholder text as LiveData, set once at creation and exposed read-only.
 */
package com.obroto.bestvpn.bestvpn.ui.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ToolsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is tools Fragment"
    }
    val text: LiveData<String> = _text
}
