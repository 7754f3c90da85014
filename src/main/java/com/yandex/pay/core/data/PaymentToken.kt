/*
 * Wraps a payment token string as a Parcelable value whose equality, hash code and string form all
 * come from that string, which is also its only parcelled field.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

class PaymentToken(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return other is PaymentToken && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<PaymentToken> {
        override fun createFromParcel(parcel: Parcel): PaymentToken {
            // The !! throws NullPointerException if the parcel holds a null string here.
            return PaymentToken(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentToken> = Creator()
    }

}
