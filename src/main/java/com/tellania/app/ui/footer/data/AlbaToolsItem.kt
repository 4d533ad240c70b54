/*
 * Footer tool entry that is filled from JSON by Gson and passed between components as a
 * Parcelable. The imgPath field accepts the "imgPath", "img" or "image" key, and the login flag
 * comes from the capitalized "IsLogin" key. writeToParcel and createFromParcel must keep the same
 * field order, because a Parcel is read back strictly in sequence.
 */
package com.tellania.app.ui.footer.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlbaToolsItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("imgPath", alternate = ["img", "image"])
    val imgPath: String,
    @SerializedName("IsLogin")
    val isLogin: Boolean,
    @SerializedName("loginType")
    val loginType: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(imgPath)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as
        // nonzero means true.
        dest.writeInt(if (isLogin) 1 else 0)
        dest.writeString(loginType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbaToolsItem> = AlbaToolsItemCreator()
    }

    class AlbaToolsItemCreator : Parcelable.Creator<AlbaToolsItem> {
        override fun newArray(size: Int): Array<AlbaToolsItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AlbaToolsItem {
            // Reads follow the exact write order. Each !! throws if a string slot comes back null.
            val title = parcel.readString()!!
            val url = parcel.readString()!!
            val imgPath = parcel.readString()!!
            val isLogin = parcel.readInt() != 0
            val loginType = parcel.readString()!!
            return AlbaToolsItem(title, url, imgPath, isLogin, loginType)
        }
    }
}
