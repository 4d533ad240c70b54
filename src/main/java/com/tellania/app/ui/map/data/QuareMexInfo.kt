/*
 * Carries a map position plus hot-spot, panel, map-type and filter details as a mutable value that
 * Gson fills from JSON and Android moves through a Parcel. Every field has a default, so an
 * instance can be built empty and filled in afterwards. markHotSpot sets the hot-spot flag in
 * place. writeToParcel and CREATOR handle the nine fields in one fixed order, and both must change
 * together.
 */
package com.tellania.app.ui.map.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuareMexInfo(
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @SerializedName("isHotSpot") var isHotSpot: Boolean = false,
    @SerializedName("hotSpotName") var hotSpotName: String = "",
    @SerializedName("param") var param: String = "",
    @SerializedName("panelExpandedType") var panelExpandedType: Int = 0,
    @SerializedName("uuid") var uuid: String = "",
    @SerializedName("mapType") var mapType:String = "",
    @SerializedName("attrFilterNo") var attrFilterNo: String = "",
):Parcelable {
    /**
     * This only ever sets the flag to true; clearing it means assigning isHotSpot directly.
     */
    fun markHotSpot() {
        this.isHotSpot = true
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuareMexInfo> = object : Parcelable.Creator<QuareMexInfo> {
            override fun createFromParcel(source: Parcel): QuareMexInfo {

                val latitude = source.readDouble()
                val longitude = source.readDouble()
                // Booleans travel as an int: writeToParcel stores 1 or 0, and any nonzero value
                // reads back as true.
                val isHotSpot = source.readInt() != 0
                // These assertions hold because every string field is a non-null String when
                // written. They also need the read order to keep matching the write order.
                val hotSpotName = source.readString()!!
                val param = source.readString()!!
                val panelExpandedType = source.readInt()
                val uuid = source.readString()!!
                val mapType = source.readString()!!
                val attrFilterNo = source.readString()!!

                return QuareMexInfo(
                    latitude = latitude,
                    longitude = longitude,
                    isHotSpot = isHotSpot,
                    hotSpotName = hotSpotName,
                    param = param,
                    panelExpandedType = panelExpandedType,
                    uuid = uuid,
                    mapType = mapType,
                    attrFilterNo = attrFilterNo,
                )
            }

            override fun newArray(size: Int): Array<QuareMexInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(latitude)
            writeDouble(longitude)
            writeInt(if (isHotSpot) 1 else 0)
            writeString(hotSpotName)
            writeString(param)
            writeInt(panelExpandedType)
            writeString(uuid)
            writeString(mapType)
            writeString(attrFilterNo)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
