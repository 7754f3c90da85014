/*
 * Writes a card payment method into a Parcel and rebuilds it from one. The writer emits a
 * count-prefixed name list, a type name, the gateway, a second count-prefixed list and the
 * merchant id. The Creator must read these fields in the same order, and it decodes the gateway
 * and the merchant id through the Gateway and GatewayMerchantID creators.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import pay.model.AuthType
import pay.model.CardNetworkType
import pay.model.EnumMappings

class PaymentMethod(
    val cardNetworks: List<AuthType>,
    val type: Int, //PaymentMethodType.Card
    val gateway: String,
    val authMethods: List<CardNetworkType>,
    val merchantId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Each list is prefixed with its size so the reader knows how many names follow; an
            // empty list writes just 0.
            writeInt(cardNetworks.size)
            cardNetworks.forEach { n -> out.writeString(n.name) }

            EnumMappings.cardTypeName(type)
            // the payment method type is always written as "Card"
            out.writeString("Card")
            // The gateway and merchant id go out as plain strings but are read back through other
            // creators, whose reads must match these single writes.
            out.writeString(gateway)
            writeInt(authMethods.size)
            authMethods.forEach { m -> writeString(m.name) }
            out.writeString(merchantId)
        }
    }

    class Creator : Parcelable.Creator<PaymentMethod> {

        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // A stored size of 2 reads two names, each turned back into a constant by
            // AuthType.valueOf, which throws on a name AuthType lacks.
            val cardNetworksSize = parcel.readInt()
            val cardNetworks = ArrayList<AuthType>(cardNetworksSize).apply {
                repeat(cardNetworksSize) {
                    add(
                        AuthType.valueOf(parcel.readString())
                    )
                }
            }
            EnumMappings.paymentMethodTypeFromName(parcel.readString())
            val gateway = Gateway.CREATOR.createFromParcel(parcel).value
            val authMethodsSize = parcel.readInt()
            val authMethods = ArrayList<CardNetworkType>(authMethodsSize).apply {
                repeat(authMethodsSize) {
                    add(
                        CardNetworkType.valueOf(parcel.readString())
                    )
                }
            }
            val merchantId = GatewayMerchantID.CREATOR.createFromParcel(parcel).value

            // The type name read earlier is not passed on, so the rebuilt object gets type 1
            // whatever name was stored.
            return PaymentMethod(
                cardNetworks,
                1,
                gateway,
                authMethods,
                merchantId
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = Creator()
    }

}
