package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds a count with an optional unit label and parcels them as an int followed by a possibly null
 * string. OrderItem writes it after a presence flag and reads it back through this CREATOR in the
 * same order.
 */
class OrderItemQuantity(
    val count: Int,
    val unit: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemQuantity> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<OrderItemQuantity> {
        override fun createFromParcel(parcel: Parcel): OrderItemQuantity = with(parcel) {
            OrderItemQuantity(
                count = readInt(),
                unit = readString()
            )
        }

        override fun newArray(size: Int): Array<OrderItemQuantity?> = arrayOfNulls(size)
    }
}
