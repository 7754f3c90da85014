/*
 * Stores policy acceptance by setting POLICY_ACCEPTED to true in the setting repository. Both
 * privacy screens call it on accept.
 */
package com.obroto.bestvpn.bestvpn.ui.privacy

import androidx.lifecycle.ViewModel

import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository

@ActivityScope
class PrivacyViewModel(private val settingRepository: SettingRepository) : ViewModel() {
    fun acceptPolicy() {
        settingRepository.set(SettingKeys.POLICY_ACCEPTED,true)
    }
}
