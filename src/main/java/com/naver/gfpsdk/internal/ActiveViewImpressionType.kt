/*
 * Holds an active-view impression rule made of a visible-area ratio, a minimum visible time in
 * milliseconds and a label, and makes it parcelable so it can be sent in an Android Parcel.
 * Equality and hashing cover all three fields. The companion supplies a public default and two
 * private presets. CREATOR rebuilds an instance from the fields that writeToParcel writes.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class ActiveViewImpressionType(
    val visibleRatio: Double,
    val visibleTimeMillis: Long,
    val desc: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads fields in this same order, so a change to one side must be made on
     * the other or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(visibleRatio)
        out.writeLong(visibleTimeMillis)
        out.writeString(desc)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveViewImpressionType) return false

        // Uses compareTo rather than == so that two NaN ratios count as equal and 0.0 differs from
        // -0.0, which matches Double.hashCode.
        if (visibleRatio.compareTo(other.visibleRatio) != 0) return false
        if (visibleTimeMillis != other.visibleTimeMillis) return false
        if (desc != other.desc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visibleRatio.hashCode()
        result = 31 * result + visibleTimeMillis.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActiveViewImpressionType(visibleRatio=$visibleRatio, visibleTimeMillis=$visibleTimeMillis, desc=$desc)"
    }

    companion object {
        /**
         * A ratio of 0.5 and 1000 ms means half the area must be visible for one second.
         */
        val DEFAULT = ActiveViewImpressionType(0.5, 1000L, "50%+1s")
        private val IMP_2S = ActiveViewImpressionType(0.5, 2000L, "50%+2s")
        private val IMP_100P = ActiveViewImpressionType(1.0, 0L, "100%+0s")

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveViewImpressionType> = object : Parcelable.Creator<ActiveViewImpressionType> {
            // Reads in the order writeToParcel writes: ratio, time, desc.
            override fun createFromParcel(parcel: Parcel): ActiveViewImpressionType {
                return ActiveViewImpressionType(parcel.readDouble(), parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ActiveViewImpressionType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
