/*
 * Value type for one interactive creative file. It is built either from the current XML element,
 * using three attributes plus the element content as uri, or from a Parcel. writeToParcel and
 * CREATOR must agree on the field order: type, apiFramework, a nullable boolean, then uri. The
 * nullable variableDuration is written as a presence flag followed by the value.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlElementParser
import java.io.IOException

data class InteractiveCreativeFileImpl(
    override val type: String?,
    override val apiFramework: String?,
    override val variableDuration: Boolean?,
    override val uri: String?
) : InteractiveCreativeFile {

    /**
     * 0 tells Parcelable that no special objects such as file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(apiFramework)
        // A local copy lets the nullable Boolean be smart-cast. Encoding: null is 0, true is 1
        // then 1, false is 1 then 0.
        val variableDuration = this.variableDuration
        if (variableDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (variableDuration) 1 else 0)
        }
        out.writeString(uri)
    }

    companion object : XmlElementParser<InteractiveCreativeFileImpl> {
        const val TYPE_ATTRIBUTE = "type"

        const val API_FRAMEWORK_ATTRIBUTE = "apiFramework"

        const val VARIABLE_DURATION_ATTRIBUTE = "variableDuration"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InteractiveCreativeFileImpl {
            // The argument order must match the constructor's parameter order.
            return InteractiveCreativeFileImpl(
                getStringAttributeValue(xpp, TYPE_ATTRIBUTE),
                getStringAttributeValue(xpp, API_FRAMEWORK_ATTRIBUTE),
                getBooleanAttributeValue(xpp, VARIABLE_DURATION_ATTRIBUTE),
                getContent(xpp)
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveCreativeFileImpl> =
            object : Parcelable.Creator<InteractiveCreativeFileImpl> {
                override fun createFromParcel(parcel: Parcel): InteractiveCreativeFileImpl {
                    return InteractiveCreativeFileImpl(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<InteractiveCreativeFileImpl?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
