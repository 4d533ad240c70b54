/*
 * Describes a workplace map location with latitude and longitude, four text fields and a boolean
 * flag. Gson reads it from JSON by the listed keys, and Android passes it through a Parcel. The
 * fields are read-only. writeToParcel and CREATOR move the seven values in the same order, with
 * the flag last.
 */
package com.tellania.app.ui.map.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isTellania defaults to true, unlike the other fields, so an instance built without that value
 * counts as true.
 */
data class WorkplaceMapInfo(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("x") val x: String = "",
    @SerializedName("y") val y: String = "",
    @SerializedName("cName") val cName: String = "",
    @SerializedName("gNo") val gNo: String = "",
    @SerializedName("isTellania") val isTellania: Boolean = true,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkplaceMapInfo> = object : Parcelable.Creator<WorkplaceMapInfo> {
            override fun createFromParcel(source: Parcel): WorkplaceMapInfo {

                val latitude = source.readDouble()
                val longitude = source.readDouble()
                // Each string field is non-null when written, so these assertions hold as long as
                // the read order matches writeToParcel.
                val x = source.readString()!!
                val y = source.readString()!!
                val cName = source.readString()!!
                val gNo = source.readString()!!
                // The flag is the last value written, stored as 1 or 0, so any nonzero int
                // restores true.
                val isTellania = source.readInt() != 0

                return WorkplaceMapInfo(
                    latitude = latitude,
                    longitude = longitude,
                    x = x,
                    y = y,
                    cName = cName,
                    gNo = gNo,
                    isTellania = isTellania
                )
            }

            override fun newArray(size: Int): Array<WorkplaceMapInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(x)
            writeString(y)
            writeString(cName)
            writeString(gNo)
            writeInt(if (isTellania) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
