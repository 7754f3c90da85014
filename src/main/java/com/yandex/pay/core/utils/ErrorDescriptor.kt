/*
 * Wraps one nullable error message so it can cross a Parcel; writeToParcel writes only message,
 * and CREATOR reads it back with readString.
 */
package com.yandex.pay.core.utils

import android.os.Parcel
import android.os.Parcelable

public data class ErrorDescriptor(@JvmField val message: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The read order in createFromParcel must match this write order if fields are added; a
        // null message round-trips as null.
        dest.writeString(message)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ErrorDescriptor> = object : Parcelable.Creator<ErrorDescriptor> {
            public override fun createFromParcel(parcel: Parcel): ErrorDescriptor {
                return ErrorDescriptor(parcel.readString())
            }

            public override fun newArray(size: Int): Array<ErrorDescriptor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
