package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import pay.model.CardNetworkType
import pay.model.EnumMappings

/**
 * Carries a checkout outcome (payment token, payment method code, optional details and optional
 * card network) through a Parcel. The token goes first through its own writeToParcel, then a fixed
 * method name, then the details, then a flagged network name. The int method code is never stored:
 * the writer emits a constant name, and the reader parses that name, discards it and sets the code
 * to 1.
 */
class PaymentCheckoutResult(
    val token: PaymentToken,
    val paymentMethod: Int,
    val details: String?,
    val status: CardNetworkType?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            token.writeToParcel(this, flags)
            // The code is passed to EnumMappings.requirePaymentMethodType before the constant name
            // is written.
            EnumMappings.requirePaymentMethodType(paymentMethod)
            // Card is the only payment method type
            writeString("Card")
            writeString(details)
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCheckoutResult> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PaymentCheckoutResult> {
        override fun createFromParcel(parcel: Parcel): PaymentCheckoutResult =
            with(parcel) {
                val token = PaymentToken.CREATOR.createFromParcel(this)
                // The name is parsed only to consume it from the parcel, and the parsed value is
                // not kept.
                EnumMappings.paymentMethodTypeValueOf(readString()!!)
                val details = readString()
                // A 0 flag means no network and no string follows. Otherwise the next string is a
                // CardNetworkType name restored with valueOf.
                val status = if (readInt() == 0) null else CardNetworkType.valueOf(readString()!!)
                PaymentCheckoutResult(
                    token = token,
                    // Card is the only payment method type
                    paymentMethod = 1,
                    details = details,
                    status = status,
                )
            }

        override fun newArray(size: Int) = arrayOfNulls<PaymentCheckoutResult?>(size)
    }
}
