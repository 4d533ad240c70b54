/*
 * Carries five buffering durations in milliseconds, with defaults, across a Parcel. writeToParcel
 * writes them as five ints in declaration order and createFromParcel passes them back by position,
 * so both lists must keep the same order.
 */
package com.naver.ads.video.player

import android.os.Parcel
import android.os.Parcelable

data class BufferDurationsMs(
    val backBufferDurationMillis: Int = 0,
    val minBufferMs: Int = 2_000,
    val maxBufferMs: Int = 50_000,
    val bufferForPlaybackMs: Int = 0,
    val bufferForPlaybackAfterRebufferMs: Int = 2_000,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(backBufferDurationMillis)
        out.writeInt(minBufferMs)
        out.writeInt(maxBufferMs)
        out.writeInt(bufferForPlaybackMs)
        out.writeInt(bufferForPlaybackAfterRebufferMs)
    }

    companion object CREATOR : Parcelable.Creator<BufferDurationsMs> {

        override fun createFromParcel(parcel: Parcel): BufferDurationsMs {
            // Arguments bind by position: the defaults travel as 0, 2000, 50000, 0, 2000 and come
            // back into the same five fields.
            return BufferDurationsMs(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BufferDurationsMs?> {
            return arrayOfNulls(size)
        }
    }
}
