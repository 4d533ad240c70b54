/*
 * Wraps a single slots type string as a Parcelable. The creator reads it back with requireNotNull,
 * so a parcel holding a null string throws IllegalArgumentException instead of building a slots
 * object.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * @hide
 */
internal data class AdStyleSlots(
    val type: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    private class AdStyleSlotsCreator : Parcelable.Creator<AdStyleSlots> {

        override fun createFromParcel(parcel: Parcel) = AdStyleSlots(
            type = requireNotNull(parcel.readString())
        )

        override fun newArray(size: Int) = arrayOfNulls<AdStyleSlots>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdStyleSlots> = AdStyleSlotsCreator()
    }
}
