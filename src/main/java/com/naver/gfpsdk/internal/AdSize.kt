/*
 * Carries an ad's width and height as a Parcelable value that Android rebuilds through the CREATOR
 * field.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * @hide
 */
internal data class AdSize(
    val width: Int,
    val height: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    private class AdSizeCreator : Parcelable.Creator<AdSize> {

        /**
         * Reads width before height to match the write order in writeToParcel; swapping either
         * side would silently transpose the dimensions.
         */
        override fun createFromParcel(parcel: Parcel) = AdSize(
            width = parcel.readInt(),
            height = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AdSize>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdSize> = AdSizeCreator()
    }
}
