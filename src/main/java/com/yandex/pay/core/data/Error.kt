package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import pay.model.ValidationResult

/**
 * Wraps a ValidationResult code and parcels it as the code's name string rather than as an
 * ordinal. The reader recovers the code with ValidationResult.valueOf, so both sides must agree on
 * the constant names.
 */
class Error(
    val code: ValidationResult
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error = with(parcel) {
            Error(ValidationResult.valueOf(readString()!!))
        }

        override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
    }
}
