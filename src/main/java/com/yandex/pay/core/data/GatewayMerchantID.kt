package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a gateway merchant identifier string and moves it across an Android Parcel as one string,
 * written and read in a single matching step.
 */
data class GatewayMerchantID(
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
        val CREATOR: Parcelable.Creator<GatewayMerchantID> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<GatewayMerchantID> {
        override fun createFromParcel(parcel: Parcel): GatewayMerchantID = with(parcel) {
            // A null string in the parcel fails at the !!, because value is non-null.
            GatewayMerchantID(readString()!!)
        }

        override fun newArray(size: Int): Array<GatewayMerchantID?> = arrayOfNulls(size)
    }
}
