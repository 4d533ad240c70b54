/*
 * Describes a verification vendor as a key, optional parameters and a script URL, parcelled as
 * three strings and rebuilt from a Parcel or from JSON. Building an instance parses the URL
 * eagerly, so every construction path fails on a malformed address. The JSON parser catches that
 * failure, logs it and returns null.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.AdsLog
import org.json.JSONObject
import json.JsonParser
import java.net.MalformedURLException
import java.net.URL
import java.security.InvalidParameterException

/**
 * @hide
 */
internal data class OmidVendor(
    val vendorKey: String,
    val verificationParameters: String?,
    val mJavaScriptResourceUrl: String,
) : Parcelable {

    /**
     * Initialised at construction: a MalformedURLException becomes InvalidParameterException, so
     * no instance can hold an unparseable URL.
     */
    val url = try {
        URL(mJavaScriptResourceUrl)
    } catch (exception: MalformedURLException) {
        throw InvalidParameterException("Not ready to read omid verification script - ${exception.message}")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendorKey)
        out.writeString(verificationParameters)
        out.writeString(mJavaScriptResourceUrl)
    }

    private class OmidVendorCreator : Parcelable.Creator<OmidVendor> {

        /**
         * The !! reads throw if the parcel holds null for the key or the URL, while
         * verificationParameters may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = OmidVendor(
            vendorKey = parcel.readString()!!,
            verificationParameters = parcel.readString(),
            mJavaScriptResourceUrl = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<OmidVendor>(size)
    }

    object OmidVendorJsonParser : JsonParser<OmidVendor> {

        fun fromJson(value: JSONObject?): OmidVendor? {
            if (value == null) return null

            return try {
                OmidVendor(
                    vendorKey = value.getString("vendorKey"),
                    verificationParameters = value.optString("verificationParameters"),
                    mJavaScriptResourceUrl = value.getString("url")
                )
            } catch (th: Throwable) {
                AdsLog.debug("OmidVendor", "Failed to create OmidVendor from JSONObject: $value")
                null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmidVendor> = OmidVendorCreator()
    }
}
