/*
 * Holds a parsed ad call result and converts it into two other forms: a JSONObject through toJson
 * and a Parcel through writeToParcel. toJson builds the nested objects for head and config itself,
 * while eventTracking and each ad supply their own toJson. writeToParcel writes fields in a fixed
 * order, and any reader of this parcel must follow that order exactly, because Parcel data carries
 * no field names.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

internal data class AdCallResponse(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: ArrayList<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: Config?
) : Parcelable {

    /**
     * Nullable parts are passed straight to put. JSONObject.put drops the key when the value is
     * null, so a missing head, eventTracking, config, imp or autoPlay leaves no key at all rather
     * than a null entry.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("requestId", requestId)

            put(
                "head",
                head?.let {
                    JSONObject().apply {
                        put("version", it.version)
                        put("description", it.description)
                    }
                }
            )

            put("eventTracking", eventTracking?.toJson())
            put("adUnit", adUnit)
            put("ads", JSONArray(ads.map { it.toJson() }))
            put("randomNumber", randomNumber)
            put("adDuplicationKeys", JSONArray(adDuplicationKeys))
            put("advertiserDomains", JSONArray(advertiserDomains))
            put("videoSkipMin", videoSkipMin)
            put("videoSkipAfter", videoSkipAfter)

            // The config keys differ from the property names: viewableImpConfig becomes imp with
            // ratio and ms, and autoPlayConfig becomes autoPlay with time and the control type's
            // raw value.
            put(
                "config",
                config?.let {
                    JSONObject().apply {
                        put(
                            "sdkInitLastUpdateMillis",
                            it.sdkInitLastUpdateMillis
                        )

                        put(
                            "imp",
                            it.viewableImpConfig?.let {
                                JSONObject().apply {
                                    put("ratio", it.ratio)
                                    put("ms", it.durationMs)
                                }
                            }
                        )

                        put(
                            "autoPlay",
                            it.autoPlayConfig?.let {
                                JSONObject().apply {
                                    put("time", it.timeInSeconds)
                                    put("controlType", it.controlType.value)
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 flag telling whether they follow.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
        if (head == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            head.writeToParcel(out, flags)
        }
        if (eventTracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventTracking.writeToParcel(out, flags)
        }
        out.writeString(adUnit)
        // Ads are written as a count followed by each ad in list order, with no null flag per
        // item. A reader loops that many times to rebuild the list, so an empty list writes only
        // 0.
        out.writeInt(ads.size)
        for (ad in ads) {
            ad.writeToParcel(out, flags)
        }
        out.writeInt(randomNumber)
        out.writeStringList(adDuplicationKeys)
        out.writeStringList(advertiserDomains)
        out.writeInt(videoSkipMin)
        out.writeInt(videoSkipAfter)
        if (config == null) {
            out.writeInt(0)
            // Config is the last field, so returning here after its absent flag ends the write.
            return
        }
        out.writeInt(1)
        config.writeToParcel(out, flags)
    }
}
