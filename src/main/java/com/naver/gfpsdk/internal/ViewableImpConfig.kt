/*
 * A parcelable pair of viewable ratio and duration in milliseconds. writeToParcel writes the
 * double and then the long, and CREATOR reads them back in that same order, so the two must change
 * together. Equality compares ratio with compareTo, so NaN equals NaN while 0.0 differs from -0.0,
 * which matches Double.hashCode.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a viewable impression configuration
 *
 * @param[ratio] The viewable ratio of the ad creative
 * @param[durationMs] The viewing time in milliseconds for the impression to occur
 */
class ViewableImpConfig(val ratio: Double, val durationMs: Long) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(ratio)
        dest.writeLong(durationMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewableImpConfig) return false

        // compareTo is used instead of == so that equality agrees with hashCode for NaN and signed
        // zero.
        if (ratio.compareTo(other.ratio) != 0) return false
        if (durationMs != other.durationMs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + durationMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewableImpConfig(ratio=$ratio, ms=$durationMs)"
    }

    companion object CREATOR : Parcelable.Creator<ViewableImpConfig> {
        override fun createFromParcel(parcel: Parcel): ViewableImpConfig {
            // Reads the fields in the order writeToParcel wrote them; swapping the order would
            // misread the bytes.
            return ViewableImpConfig(parcel.readDouble(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ViewableImpConfig?> {
            return arrayOfNulls(size)
        }
    }
}
