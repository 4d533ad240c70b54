/*
 * A parcelable tracking unit that carries a uri, a one-time flag, an offset, a mutable fired flag
 * and a postfix path, and getTag reports the postfix path as its tag. writeToParcel writes the
 * five fields in declaration order, with booleans as 1 or 0, and the creator reads them back in
 * that same order, so the writer and the creator must change together.
 */
package com.naver.gfpsdk.internal

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@InternalGfpSdkApi
class ProgressEventTracker @PublishedApi internal constructor(
    override val uri: String,
    val oneTime: Boolean,
    val offset: Long,
    var fired: Boolean,
    val postfixPath: String,
) : TrackingUnit(), Parcelable {

    override fun isValid(): Boolean {
        return fired
    }

    override fun reset() {
        fired = true
    }

    override fun getTag(): String {
        return postfixPath
    }

    override fun isExpired(): Boolean {
        return oneTime
    }

    private class ProgressEventTrackerCreator : Parcelable.Creator<ProgressEventTracker> {

        override fun newArray(size: Int): Array<ProgressEventTracker?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ProgressEventTracker {
            // The non-null assertions hold for data from writeToParcel, which only writes the
            // non-null uri and postfixPath.
            val uri = parcel.readString()!!
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            val oneTime = parcel.readInt() != 0
            val offset = parcel.readLong()
            val fired = parcel.readInt() != 0
            val postfixPath = parcel.readString()!!
            return ProgressEventTracker(
                uri = uri,
                oneTime = oneTime,
                offset = offset,
                fired = fired,
                postfixPath = postfixPath,
            )
        }

    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeInt(if (oneTime) 1 else 0)
        parcel.writeLong(offset)
        parcel.writeInt(if (fired) 1 else 0)
        parcel.writeString(postfixPath)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressEventTracker) return false

        if (uri != other.uri) return false
        if (oneTime != other.oneTime) return false
        if (offset != other.offset) return false
        if (fired != other.fired) return false
        if (postfixPath != other.postfixPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + oneTime.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + fired.hashCode()
        result = 31 * result + postfixPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgressEventTracker(uri=$uri, oneTime=$oneTime, offset=$offset, fired=$fired, postfixPath=$postfixPath)"
    }

    @PublishedApi
    internal companion object {
        /**
         * CREATOR is exposed as a static field through JvmField, because the Android Parcel
         * machinery looks it up by that name.
         */
        @SuppressLint("ParcelClassLoader")
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressEventTracker> = ProgressEventTrackerCreator()

    }

}
