/*
 * Holds the string names of preference keys. These names go to the SettingDatastoreRepository
 * getters, which build the typed keys from them.
 */
package com.obroto.bestvpn.bestvpn.repositories

class SettingKeys {
    /**
     * Each entry is a plain val, not const, so callers read it through the companion object. It
     * has no setter, so the value stays fixed.
     */
    companion object {

        val CURRENT_LOCATION_ID = "current_location_id"

        val PREMIUM_EXPIRES = "premium_expires"

        val PREMIUM_PERIOD = "premium_period"

        val ADS_DISABLED = "ads_disabled"

        val ADS_CONFIG = "ads_config"

        val APP_START_COUNTER = "app_start_counter"

        val APP_RUS_BILLING_ENABLED_COUNTER = "app_rus_billing_enabled_counter"

        val POLICY_ACCEPTED = "policy_accepted"

        val ONBOARDING_SHOWN = "onboarding_shown"

        val ADS_PERSONALIZED = "ads_personalized"

        val SUBSCRIPTION_DEVICE_TOKEN = "subscription_device_token"

        val SUBSCRIPTION_FREE_EXPIRE_DATE = "subscription_free_expire_date"

        val HIDE_ALWAYS_NOTIFY = "hide_always_notify"

        val BILLING_LAST_FAIL_REASON = "billing_last_fail_reason"

        val BILLING_LAST_FAIL_INVOICE = "billing_last_fail_invoice"

    }

}
