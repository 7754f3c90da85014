package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries a merchant id plus an optional name and domain across a Parcel as three strings in that
 * order.
 */
class Merchant(
    val merchantId: String,
    val name: String?,
    val domain: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(merchantId)
        out.writeString(name)
        out.writeString(domain)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant = with(parcel) {
            // The id is written with a plain writeString but read through MerchantId.CREATOR,
            // which reads one string and unwraps it. The two sides stay compatible only while
            // MerchantId keeps that single-string format.
            val id = MerchantId.CREATOR.createFromParcel(parcel).value
            Merchant(
                merchantId = id,
                name = readString(),
                domain = readString()
            )
        }

        override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
    }
}
