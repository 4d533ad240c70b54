/*
 * Holds whether an interstitial ad can be skipped, plus two skip timing counts. The nested parser
 * builds it from a JSON object, and CREATOR lets it travel as a Parcelable. Writing and reading
 * the parcel use the same three-int layout.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import xt.JsonParser
import kotlin.math.max

internal data class InterstitialInfo(
    val adSkippAble: Boolean,
    val skipMin: Int,
    val skipAfter: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order here must match the reading order in createFromParcel, and the boolean
        // travels as 1 or 0.
        out.writeInt(if (adSkippAble) 1 else 0)
        out.writeInt(skipMin)
        out.writeInt(skipAfter)
    }

    class InterstitialInfoCreator : Parcelable.Creator<InterstitialInfo> {
        override fun createFromParcel(parcel: Parcel): InterstitialInfo {
            // Kotlin evaluates arguments left to right, so the reads run in the same order as the
            // writes.
            return InterstitialInfo(parcel.readInt() != 0, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<InterstitialInfo?> {
            return arrayOfNulls(size)
        }
    }

    class InterstitialInfoParser : JsonParser<InterstitialInfo?> {
        override fun fromJson(obj: JSONObject?): InterstitialInfo? {
            return try {
                if (obj == null) {
                    null
                } else {
                    // Missing or non-numeric values fall back to 0 and negatives are clamped, so
                    // -5 becomes 0.
                    val skipMin = max(0, obj.optInt("skipMin", 0))
                    val skipAfter = max(0, obj.optInt("skipAfter", 0))
                    // Any value above 0 counts as skippable, so 2 also yields true while a missing
                    // key yields false.
                    InterstitialInfo(
                        /* adSkippAble = */ obj.optInt("adSkippable", 0) > 0, // 1 이면 skippable
                        /* skipMin = */ skipMin,
                        /* skipAfter = */ skipAfter
                    )
                }
            } catch (t: Throwable) {
                // Any exception during parsing yields null, the same result as a null input.
                null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterstitialInfo> = InterstitialInfoCreator()
    }
}
