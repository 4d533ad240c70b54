/*
 * Holds one ad entry and moves it between three forms: AdParser builds it from a JSON object,
 * toJson writes it back out as JSON, and writeToParcel with CREATOR pack and unpack it through an
 * Android Parcel. toJson walks adInfo and its nested native, style, reward, OMID and interstitial
 * sections, building one JSONObject per non-null section. writeToParcel and createFromParcel must
 * handle the same fields in the same order. Each nullable section is preceded by a 0/1 marker so
 * the reader knows whether to build it.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.AdContextInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import xt.JsonParser
import java.util.Locale

/**
 * The string fields are non-null, and AdParser fills any missing JSON key with an empty string.
 * Only adInfo and eventTracking may be absent, and the Parcel marker scheme below depends on that
 * split.
 */
data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo?,
    val eventTracking: EventTracking?,
    val creativeType: String,
    val renderType: String,
    val layoutType: String,
    val videoOutput: String,
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int
) : Parcelable {
    /**
     * Builds a fresh JSONObject on each call. With org.json, putting a null value leaves the key
     * out, so every `x?.run { ... }` below drops its key entirely when that section is null rather
     * than writing an empty object.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("encrypted", encrypted)
            put("connectionType", connectionType)
            put("adProviderName", adProviderName)
            put("adInfo", adInfo?.run {
                JSONObject().apply {
                    put("adm", adm)
                    // responseSize is optional, but requestSizes is always written, even as an
                    // empty array.
                    put("responseSize", responseSize?.run {
                        JSONObject().apply {
                            put("width", width)
                            put("height", height)
                        }
                    })
                    // Each requested size becomes a {width, height} object, and list order is
                    // kept.
                    put("requestSizes", JSONArray(requestSizes.map { size ->
                        JSONObject().apply {
                            put("width", size.width)
                            put("height", size.height)
                        }
                    }))
                    // Copies each sdkRequestInfo entry as a flat key/value pair under one object.
                    put("sdkRequestInfo", JSONObject().apply {
                        sdkRequestInfo.forEach { (key, value) ->
                            put(key, value)
                        }
                    })
                    put("timeout", timeout)
                    put("template", template)
                    put("bidPrice", bidPrice)
                    put("nativeData", nativeData?.run {
                        JSONObject().apply {
                            put("link", link?.toJson())
                            put("title", title?.toJson())
                            put("media", media?.run {
                                JSONObject().apply {
                                    put("unclickable", unclickable)
                                    put("link", link?.toJson())
                                    put("type", type.code)
                                    put("src", src)
                                    put("body", body)
                                    put("tsrc", tsrc)
                                    put("w", w)
                                    put("h", h)
                                    put("ext", ext?.run {
                                        JSONObject().apply {
                                            put("alt", alt)
                                            put("rtype", rtype)
                                            put("rassets", JSONObject().apply {
                                                // Asset groups with an empty list are skipped, so an
                                                // empty group produces no key. The group key is
                                                // lowercased with a fixed locale so it does not
                                                // change with the device language.
                                                assets.filter { it.value.isNotEmpty() }.forEach { (type, list) ->
                                                    put(
                                                        type.name.lowercase(Locale.US),
                                                        JSONArray(
                                                            list.map { item ->
                                                                JSONObject().apply {
                                                                    put("key", item.key)
                                                                    put("type", item.type)
                                                                    put("value", item.value)
                                                                    // The dark-mode value goes under a hyphenated key,
                                                                    // unlike the camelCase property name.
                                                                    put("value-dark", item.valueDark)
                                                                    put("curl", item.curl)
                                                                    // Only each tracker's uri is kept, as a plain string
                                                                    // array.
                                                                    put("trackers", JSONArray(item.trackers.map { it.uri }))
                                                                }
                                                            }
                                                        )
                                                    )
                                                }
                                            })
                                            put("link", link?.toJson())
                                            put("badges", JSONObject().apply {
                                                // Each badge is written under its own map key as a
                                                // nested object.
                                                badges.forEach { (type, item) ->
                                                    put(type,
                                                        item.run {
                                                            JSONObject().apply {
                                                                put("unclickable", unclickable)
                                                                put("link", link?.toJson())
                                                                put("src", src)
                                                                put("w", w)
                                                                put("h", h)
                                                                put("ext", ext?.run {
                                                                    JSONObject().apply {
                                                                        put("alt", alt)
                                                                        put("style", style?.toJson())
                                                                    }
                                                                })
                                                            }
                                                        }
                                                    )
                                                }
                                            })
                                        }
                                    })
                                }
                            })
                            put("desc", desc?.toJson())
                            put("icon", icon?.toJson())
                            put("sponsor", sponsor?.toJson())
                            put("cta", cta?.toJson())
                            put("notice", notice?.toJson())
                            // Well-known text keys are written at top level, the rest go under "extraText"
                            NativeData.descKeys.forEach { key ->
                                put(key, extraText[key]?.toJson())
                            }
                            put("extraText", JSONObject().apply {
                                extraText.filterKeys { !NativeData.descKeys.contains(it) }.forEach { (key, text) ->
                                    put(key, text?.toJson())
                                }
                            })
                            // Null images in extraImage are dropped by the null-put rule, while
                            // their siblings are still written.
                            put("extraImage", JSONObject().apply {
                                extraImage.forEach { (key, image) ->
                                    put(key, image?.toJson())
                                }
                            })
                            // this@run names the nativeData receiver, so this reads the native
                            // data's own ext rather than the media ext handled above.
                            put("ext", this@run.ext?.run {
                                JSONObject().apply {
                                    // If ext is present but style is null, an empty "ext" object
                                    // is written instead of the key being omitted.
                                    style?.let { style ->
                                        put("style", style.toJson())
                                    }
                                }
                            })
                        }
                    })
                    put("adStyle", adStyle?.run {
                        JSONObject().apply {
                            put("type", type)
                            put("id", id)
                            put("visual", visual?.run {
                                JSONObject().apply {
                                    // The visual fields are written as "id" and "key" inside the
                                    // visual object, not under their property names.
                                    put("id", visualId)
                                    put("key", visualKey)
                                }
                            })
                            put("slots", slots?.run {
                                JSONObject().apply {
                                    put("type", type)
                                }
                            })
                        }
                    })
                    // Several keys from here on differ from the property names ("priv", "exp",
                    // "crid", "cid", "rewardGrant", "instlInfo"). Any reader of this JSON must use
                    // these spellings.
                    put("adchoice", adChoice?.run {
                        JSONObject().apply {
                            put("priv", privacy)
                            put("mute", mute)
                        }
                    })
                    put("exp", expireTime)
                    put("baseUrl", baseUrl)
                    put("videoLoadTimeout", videoLoadTimeout)
                    put("rewardedInfo", rewardedInfo?.run {
                        JSONObject().apply {
                            put("rewardGrant", rewardGrantSec)
                            put("showCloseButton", showCloseButton)
                            put("preventLeave", preventLeave)
                            put("s2sCallback", s2sCallback?.run {
                                JSONObject().apply {
                                    put("url", url)
                                    put("callTimeoutMillis", callTimeoutMillis)
                                }
                            })

                        }
                    })
                    put("crid", creativeId)
                    // Each slot serializes itself, and the array is written even when it is empty.
                    put("slots", JSONArray(slots.map { it.toJson() }))
                    put("omid", omid?.run {
                        JSONObject().apply {
                            put("vendorKey", vendorKey)
                            put("verificationParameters", verificationParameters)
                            put("url", javaScriptResourceUrl)
                        }
                    })
                    put("placeId", placeId)
                    put("cid", campaignId)
                    // Rebuilds adContextInfo's stored json as a nested object. A null
                    // adContextInfo omits the key.
                    put("adContext", adContextInfo?.let {
                        JSONObject(it.json)
                    })
                    put("instlInfo", interstitialInfo?.run {
                        JSONObject().apply {
                            // Written as 0 or 1
                            put("adSkippable", adSkippable.compareTo(false))
                            put("skipMin", skipMin)
                            put("skipAfter", skipAfter)
                        }
                    })

                }
            })
            put("eventTracking", eventTracking?.toJson())
            put("creativeType", creativeType)
            put("renderType", renderType)
            put("layoutType", layoutType)
            put("videoOutput", videoOutput)
            put("vastSkippable", vastSkippable)
            put("vastMaxRedirect", vastMaxRedirect)
        }
    }

    /**
     * Returns 0 because no file descriptors are packed.
     */
    override fun describeContents(): Int = 0
    /**
     * Write order: three strings, the adInfo marker and body, the eventTracking marker and body,
     * four strings, then two ints. createFromParcel reads in exactly this order, so any change
     * here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(encrypted)
            writeString(connectionType)
            writeString(adProviderName)
            // The 0/1 marker lets the reader skip building adInfo. Without it the reader could not
            // tell whether the bytes that follow belong to adInfo.
            if(adInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                adInfo.writeToParcel(dest, flags)
            }

            if(eventTracking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                eventTracking.writeToParcel(dest, flags)
            }
            writeString(creativeType)
            writeString(renderType)
            writeString(layoutType)
            writeString(videoOutput)
            // Parcel has no boolean write here, so the flag is stored as an int. On read, any
            // non-zero value counts as true.
            writeInt(if(vastSkippable) 1 else 0)
            writeInt(vastMaxRedirect)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ad> {
            // The arguments are evaluated in order, which consumes the Parcel in the same order it
            // was written. `source` and `this` are the same Parcel inside `with`.
            override fun createFromParcel(source: Parcel): Ad = with(source) {
                Ad(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if(readInt() == 0) null else AdInfo.CREATOR.createFromParcel(source),
                    if(readInt() == 0) null else EventTracking.CREATOR.createFromParcel(this),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt()
                )
            }

            // Needed by the Parcelable contract for array creation. The slots start out null.
            override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
        }
    }

    object AdParser : JsonParser<Ad> {
        /**
         * A null data returns null. link is only passed through to the adInfo parser.
         */
        override fun parse(data: JSONObject?, link: NativeData.Link?): Ad? {
            // runCatching turns any exception during construction, including ones thrown by the
            // nested parsers, into a null result instead of letting it escape. Missing keys
            // default to "" for strings, false for vastSkippable and 0 for vastMaxRedirect.
            return data?.runCatching {
                    Ad(
                        encrypted = optString("encrypted"),
                        connectionType = optString("connectionType"),
                        adProviderName = optString("adProviderName"),
                        adInfo = AdInfo.AdInfoParser.fromJsonWithCallback(optJSONObject("adInfo"), link),
                        eventTracking = EventTracking.EventTrackingParser.parse(optJSONObject("eventTracking")),
                        creativeType = optString("creativeType"),
                        renderType = optString("renderType"),
                        layoutType = optString("layoutType"),
                        videoOutput = optString("videoOutput"),
                        vastSkippable = optBoolean("vastSkippable"),
                        vastMaxRedirect = optInt("vastMaxRedirect"),
                    )
                }?.getOrNull()
        }
    }
}
