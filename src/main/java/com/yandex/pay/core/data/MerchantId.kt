package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a merchant identifier string and moves it across an Android Parcel as one string. Merchant
 * reads its merchantId through this CREATOR.
 */
data class MerchantId(
    val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantId> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MerchantId> {
        override fun createFromParcel(parcel: Parcel): MerchantId = with(parcel) {
            // A null string in the parcel fails at the !!, because value is non-null.
            MerchantId(readString()!!)
        }

        override fun newArray(size: Int): Array<MerchantId?> = arrayOfNulls(size)
    }
}
