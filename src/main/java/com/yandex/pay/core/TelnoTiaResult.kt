/*
 * Models a flow's outcome as a Parcelable sealed hierarchy. Success carries the payment token,
 * method type and optional last four digits and card network. Cancelled has no data, and Failure
 * is either an internal message or validation details.
 */
package com.yandex.pay.core

import android.os.Parcelable
import com.yandex.pay.core.data.PaymentToken
import kotlinx.parcelize.Parcelize
import pay.model.CardNetworkType
import pay.model.PaymentMethodType
import pay.model.ValidationResult

sealed interface TelnoTiaResult : Parcelable {
    sealed interface Failure : TelnoTiaResult {
        @Parcelize
        data class Internal(val message: String) : Failure

        @Parcelize
        data class Validation(val details: ValidationResult) : Failure
    }

    @Parcelize
    object Cancelled : TelnoTiaResult

    @Parcelize
    data class Success(
        val paymentToken: PaymentToken,
        val paymentMethodType: PaymentMethodType,
        val lastFourDigits: String?,
        val cardNetwork: CardNetworkType?,
    ) : TelnoTiaResult
}
