/*
 * Describes where a VAST ad comes from: either a Uri to fetch or an XML string given directly.
 * Each variant parcels its single field, and its CREATOR companion reads that field back, so both
 * sides must stay in step.
 */
package com.naver.ads.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class VastRequestSource : VideoAdsRequestSource() {

    data class UriSource(val uri: Uri) : VastRequestSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
        }

        companion object CREATOR : Parcelable.Creator<UriSource> {

            override fun createFromParcel(parcel: Parcel): UriSource {
                // Reads the Uri with this class's loader; the !! throws if the parcel held null,
                // so a UriSource never carries a null uri.
                return UriSource(parcel.readParcelable<Uri>(UriSource::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<UriSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class XmlSource(val xml: String) : VastRequestSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(xml)
        }

        companion object CREATOR : Parcelable.Creator<XmlSource> {

            override fun createFromParcel(parcel: Parcel): XmlSource {
                // The !! throws on a null string rather than building an XmlSource without XML.
                return XmlSource(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<XmlSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
