package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a card identifier string and moves it across an Android Parcel as one string, written and
 * read in the same single step.
 */
data class CardID(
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
        val CREATOR: Parcelable.Creator<CardID> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CardID> {
        override fun createFromParcel(parcel: Parcel): CardID = with(parcel) {
            // A null string in the parcel fails at the !!, because value is non-null.
            CardID(readString()!!)
        }

        override fun newArray(size: Int): Array<CardID?> = arrayOfNulls(size)
    }
}
