/*
 * Tracks one non-progress event URI with a one-time flag, a fired flag and a tag path, and can be
 * passed as a Parcel. CREATOR reads fields in the same order writeToParcel writes them: uri,
 * oneTime, fired, postfixPath. Booleans are stored as 1 or 0, and any nonzero value reads back as
 * true.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class NonProgressEventTracker(
    override val uri: String,
    val oneTime: Boolean,
    var fired: Boolean,
    val postfixPath: String
) : TrackingUnit(), Parcelable {
    /**
     * The short form starts unfired with an empty tag path.
     */
    constructor(uri: String, oneTime: Boolean) : this(uri, oneTime, false, "")

    // Marks this tracker as fired.
    override fun reset() {
        fired = true
    }

    override fun getTag(): String {
        return postfixPath
    }

    /**
     * Depends only on oneTime, so a one-time tracker reports expired whether or not it has fired.
     */
    override fun isExpired(): Boolean {
        return oneTime
    }

    /**
     * Returns the fired flag, so a tracker built with the short constructor reports valid only
     * after reset has been called.
     */
    override fun isValid(): Boolean {
        return fired
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uri)
        out.writeInt(if (oneTime) 1 else 0)
        out.writeInt(if (fired) 1 else 0)
        out.writeString(postfixPath)
    }

    companion object CREATOR : Parcelable.Creator<NonProgressEventTracker> {
        override fun createFromParcel(parcel: Parcel): NonProgressEventTracker {
            return NonProgressEventTracker(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NonProgressEventTracker?> {
            return arrayOfNulls(size)
        }
    }
}
