package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import pay.model.Currency2
import pay.model.Region

/**
 * Bundles an Order with its region, currency and payment methods for passing through a Parcel. The
 * write order is the order, then the payment-method count and entries, then the currency name,
 * then the region name. This differs from the constructor's parameter order, so createFromParcel
 * reads into locals in the write order and only then builds the object.
 */
class OrderDetails(
    val countryCode: Region,
    val currencyCode: Currency2,
    val order: Order,
    val paymentMethods: MutableList<PaymentMethod>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            order.writeToParcel(this, flags)
            // There is no null flag because paymentMethods is non-null. The count comes first, so
            // an empty list writes just 0 and reads back as an empty list.
            writeInt(paymentMethods.size)
            for (method in paymentMethods) {
                method.writeToParcel(this, flags)
            }
            writeString(currencyCode.name)
            writeString(countryCode.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails =
            with(parcel) {
                val order = Order.CREATOR.createFromParcel(this)
                val size = readInt()
                val paymentMethods = ArrayList<PaymentMethod>(size)
                repeat(size) {
                    paymentMethods.add(PaymentMethod.CREATOR.createFromParcel(this))
                }
                // Currency and region travel as their constant names and are restored with
                // valueOf, so both sides must agree on those names.
                val currencyCode = Currency2.valueOf(readString()!!)
                val countryCode = Region.valueOf(readString()!!)
                OrderDetails(
                    countryCode = countryCode,
                    currencyCode = currencyCode,
                    order = order,
                    paymentMethods = paymentMethods
                )
            }

        override fun newArray(size: Int): Array<OrderDetails?> = arrayOfNulls(size)
    }
}
