/*
 * Holds a card number, an optional expiry month and year, and a security code, and writes them to
 * a Parcel in a fixed order: number, month, year, cvn. Each optional int is written as a 0/1 flag,
 * and the value follows only when the flag is 1. createFromParcel must consume exactly that
 * sequence. EMPTY is a blank instance with empty strings and both expiry fields null.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

data class CardDetails(
    val number: String,
    val expirationMonth: Int?,
    val expirationYear: Int?,
    val cvn: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(number)
            // Nullable values are preceded by a presence flag
            if (expirationMonth == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(expirationMonth)
            }
            if (expirationYear == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(expirationYear)
            }
            writeString(cvn)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDetails> = ParcelCreator()

        @JvmField
        val EMPTY = CardDetails("", null, null, "")
    }

    class ParcelCreator : Parcelable.Creator<CardDetails> {
        override fun createFromParcel(parcel: Parcel): CardDetails = with(parcel) {
            // Named arguments are evaluated in the order written here, and that order must match
            // the write order. For a month of 7, the parcel holds 1 then 7. For a null month it
            // holds only 0.
            CardDetails(
                number = readString()!!,
                expirationMonth = if (readInt() == 0) null else readInt(),
                expirationYear = if (readInt() != 0) readInt() else null,
                cvn = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CardDetails?> = arrayOfNulls(size)
    }
}
