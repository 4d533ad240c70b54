/*
 * Holds one menu entry, with a title, url, search-hiding flag, menu number and optional parameter,
 * which Gson can read from JSON by the listed keys and Android can pass through a Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order. That order puts menuNo
 * first, unlike the constructor.
 */
package com.tellania.app.ui.map.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuInfoItem(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("isHideSearch") val isHideSearch: Boolean,
    @SerializedName("menuNo") val menuNo: Int,
    @SerializedName("param") val param: String?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MenuInfoItem> = object : Parcelable.Creator<MenuInfoItem> {
            override fun createFromParcel(source: Parcel): MenuInfoItem {

                // Fields are read back exactly as writeToParcel wrote them, so menuNo, title,
                // flag, url, param. Reordering either side alone would shift every later value.
                val menuNo = source.readInt()
                val title = source.readString()!!
                // The flag travels as an int: writeToParcel stores 1 or 0, and any nonzero value
                // reads back as true.
                val isHideSearch = source.readInt() != 0
                val url = source.readString()!!
                // param is nullable, so unlike title and url it is read without a non-null
                // assertion.
                val param = source.readString()

                return MenuInfoItem(
                    title = title,
                    url = url,
                    isHideSearch= isHideSearch,
                    menuNo = menuNo,
                    param = param,
                )
            }

            override fun newArray(size: Int): Array<MenuInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(menuNo)
            writeString(title)
            writeInt(if (isHideSearch) 1 else 0)
            writeString(url)
            writeString(param)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
