package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import util.ViewModelCreationHelper

/**
 * Describes one order line: optional name, amount string, int type code and optional quantity,
 * parcelled in that order. The type is not stored as its int. When non-zero, it is converted to a
 * name by ViewModelCreationHelper and read back through the matching lookup, behind a 0/1 flag.
 * The quantity also sits behind a flag and then writes its own fields.
 */
class OrderItem(
    val name: String?,
    val amount: String,
    // 0 means that no type is set
    val type: Int,
    val quantity: OrderItemQuantity?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(amount)
        if (type != 0) {
            out.writeInt(1)
            out.writeString(ViewModelCreationHelper.orderItemTypeName(type))
        } else {
            out.writeInt(0)
        }
        if (quantity != null) {
            out.writeInt(1)
            quantity.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem = with(parcel) {
            OrderItem(
                name = readString(),
                amount = Amount.CREATOR.createFromParcel(this).value,
                type = if (readInt() != 0) {
                    ViewModelCreationHelper.orderItemTypeValueOf(readString()!!)
                } else 0,
                quantity = if (readInt() != 0) {
                    OrderItemQuantity.CREATOR.createFromParcel(this)
                } else null
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
}
