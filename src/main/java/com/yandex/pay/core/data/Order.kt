package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes an order (id, amount string, optional description and optional item list) and parcels
 * it in that fixed field order. The reader takes the id and amount through the OrderID and Amount
 * creators, each of which consumes one string. The items are nested: each OrderItem writes and
 * reads its own fields.
 */
class Order(
    val orderId: String,
    val amount: String,
    val description: String?,
    val items: MutableList<OrderItem>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(orderId)
            writeString(amount)
            writeString(description)
            // Presence flag, then the item count and the items
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order = with(parcel) {
            // OrderID and Amount creators are used only to consume one string each and then unwrap
            // it, matching the plain writeString calls above.
            Order(
                orderId = OrderID.CREATOR.createFromParcel(this).value,
                amount = Amount.CREATOR.createFromParcel(this).value,
                description = readString(),
                items = if (readInt() == 0) {
                    null
                } else {
                    // The count sizes the ArrayList and sets how many OrderItem records are read.
                    // For two items the parcel holds 1, 2, then both items. An empty list writes 1
                    // then 0 and reads back as an empty list, not as null.
                    val size = readInt()
                    val list = ArrayList<OrderItem>(size)
                    repeat(size) {
                        list.add(OrderItem.CREATOR.createFromParcel(this))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
