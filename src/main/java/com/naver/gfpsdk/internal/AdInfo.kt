/*
 * Carries one ad response as an immutable value object: AdInfoParser builds it from a server JSON
 * object, and the Parcelable members let it pass between Android components. writeToParcel and the
 * Parcel constructor share one field order, so the constructor must read exactly the sequence that
 * writeToParcel and the nested writeToParcel calls produce. Each nullable nested object is
 * preceded by an int marker, 0 meaning null and anything else meaning present, and each list or
 * map by its size. equals, hashCode and toString cover all constructor properties and leave out
 * the derived expireTimeMillis.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.AdContextInfo
import com.naver.gfpsdk.internal.services.adcall.InterstitialInfo
import json.JsonParser
import org.json.JSONObject

/**
 * Holds every field of a parsed ad response; expireTime is the raw "exp" value, and
 * expireTimeMillis is derived from it.
 */
class AdInfo(
    val adm: String,
    val responseSize: AdSize?,
    val requestSizes: ArrayList<AdSize>,
    val sdkRequestInfo: Map<String, String>,
    val timeout: Long,
    val template: String,
    val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    val expireTime: Long,
    val baseUrl: String?,
    val videoLoadTimeout: Long,
    val rewardedInfo: RewardedInfo?,
    val creativeId: String,
    val slots: ArrayList<Ad>,
    val omid: OmidVendor?,
    val placeId: String?,
    val campaignId: String?,
    val adContextInfo: AdContextInfo?,
    val interstitialInfo: InterstitialInfo?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, and a marker int of 0 yields null.
     * AdSize, AdStyle, AdChoice, OmidVendor, RewardedInfo and InterstitialInfo are rebuilt inline
     * from primitives, so their own writeToParcel must emit these same values in this order.
     * Non-null strings are read with !!, so a null at one of those positions throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AdSize(parcel.readInt(), parcel.readInt()),
        ArrayList<AdSize>().apply {
            // The count written by writeToParcel comes first, and each request size then takes two
            // ints, so a count of 2 consumes four ints.
            repeat(parcel.readInt()) {
                add(AdSize(parcel.readInt(), parcel.readInt()))
            }
        },
        mutableMapOf<String, String>().apply {
            // Each entry is a key string followed by its value string, so a map of 3 entries reads
            // 6 strings after the count.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.readString()!!)
            }
        },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            // NativeData reads its own fields through its creator, consuming what
            // nativeData.writeToParcel wrote.
            NativeData.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // Inside a present AdStyle, visual and slots each carry their own 0/non-0 marker
            // before their fields.
            AdStyle(
                type = parcel.readString(),
                id = parcel.readString(),
                visual = if (parcel.readInt() == 0) {
                    null
                } else {
                    AdStyleVisual(
                        opacity = parcel.readString(),
                        createdAt = parcel.readString()
                    )
                },
                slots = if (parcel.readInt() == 0) {
                    null
                } else {
                    AdStyleSlots(type = parcel.readString())
                }
            )
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            AdChoice(
                privacy = parcel.readString(),
                mute = parcel.readString()
            )
        },
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // RewardedInfo is read as a long and two ints, then a marker for the optional S2S
            // callback; its url and timeout follow only when that marker is non-zero.
            RewardedInfo(
                grantSec = parcel.readLong(),
                showCloseButton = parcel.readInt(),
                adType = parcel.readInt(),
                s2sCallback = if (parcel.readInt() == 0) {
                    null
                } else {
                    RewardedInfo.S2SCallback(
                        url = parcel.readString(),
                        callTimeoutMillis = parcel.readLong()
                    )
                }
            )
        },
        parcel.readString()!!,
        ArrayList<Ad>().apply {
            // Slots are delegated to Ad's creator once per counted entry, so each one must consume
            // exactly what its writeToParcel wrote.
            repeat(parcel.readInt()) {
                add(Ad.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            OmidVendor(parcel.readString(), parcel.readString(), parcel.readString())
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            AdContextInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The first int becomes a Boolean, where any non-zero value means true, and two more
            // ints follow.
            InterstitialInfo(parcel.readInt() != 0, parcel.readInt(), parcel.readInt())
        }
    )

    /**
     * Derived from expireTime by multiplying by 1000, so 90 becomes 90000. It is not parcelled but
     * recomputed whenever an instance is constructed, including from a Parcel.
     */
    val expireTimeMillis = expireTime * 1000

    /**
     * Writes fields in the order the Parcel constructor reads them. Adding, removing or reordering
     * a write here without the same change there misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(adm)
        // The marker 1 tells the reader that an AdSize follows; 0 makes the constructor pass null
        // without reading further.
        if (responseSize == null) {
            writeInt(0)
        } else {
            writeInt(1)
            responseSize.writeToParcel(this, flags)
        }
        // The count goes before the elements so the constructor knows how many to read back.
        writeInt(requestSizes.size)
        requestSizes.forEach {
            it.writeToParcel(this, flags)
        }
        // The map's iteration order decides the entry order in the parcel, and the reader puts
        // entries back into a new mutable map in that order.
        writeInt(sdkRequestInfo.size)
        sdkRequestInfo.forEach {
            writeString(it.key)
            writeString(it.value)
        }
        writeLong(timeout)
        writeString(template)
        writeString(bidPrice)
        if (nativeData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            nativeData.writeToParcel(this, flags)
        }
        if (adStyle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            adStyle.writeToParcel(this, flags)
        }
        if (adChoice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            adChoice.writeToParcel(this, flags)
        }
        writeLong(expireTime)
        // baseUrl, placeId and campaignId are nullable and written without a marker, relying on
        // Parcel's own null handling for strings.
        writeString(baseUrl)
        writeLong(videoLoadTimeout)
        if (rewardedInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            rewardedInfo.writeToParcel(this, flags)
        }
        writeString(creativeId)
        writeInt(slots.size)
        slots.forEach {
            it.writeToParcel(this, flags)
        }
        if (omid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            omid.writeToParcel(this, flags)
        }
        writeString(placeId)
        writeString(campaignId)
        if (adContextInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            adContextInfo.writeToParcel(this, flags)
        }
        if (interstitialInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            interstitialInfo.writeToParcel(this, flags)
        }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all 21 constructor properties, with lists and the map compared by element equality.
     * The derived expireTimeMillis needs no check because it follows from expireTime.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfo) return false
        if (adm != other.adm) return false
        if (responseSize != other.responseSize) return false
        if (requestSizes != other.requestSizes) return false
        if (sdkRequestInfo != other.sdkRequestInfo) return false
        if (timeout != other.timeout) return false
        if (template != other.template) return false
        if (bidPrice != other.bidPrice) return false
        if (nativeData != other.nativeData) return false
        if (adStyle != other.adStyle) return false
        if (adChoice != other.adChoice) return false
        if (expireTime != other.expireTime) return false
        if (baseUrl != other.baseUrl) return false
        if (videoLoadTimeout != other.videoLoadTimeout) return false
        if (rewardedInfo != other.rewardedInfo) return false
        if (creativeId != other.creativeId) return false
        if (slots != other.slots) return false
        if (omid != other.omid) return false
        if (placeId != other.placeId) return false
        if (campaignId != other.campaignId) return false
        if (adContextInfo != other.adContextInfo) return false
        if (interstitialInfo != other.interstitialInfo) return false

        return true
    }

    /**
     * Combines the same properties as equals with the usual multiply-by-31 scheme, counting null
     * as 0, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = adm.hashCode()
        result = 31 * result + (responseSize?.hashCode() ?: 0)
        result = 31 * result + requestSizes.hashCode()
        result = 31 * result + sdkRequestInfo.hashCode()
        result = 31 * result + timeout.hashCode()
        result = 31 * result + template.hashCode()
        result = 31 * result + bidPrice.hashCode()
        result = 31 * result + (nativeData?.hashCode() ?: 0)
        result = 31 * result + (adStyle?.hashCode() ?: 0)
        result = 31 * result + (adChoice?.hashCode() ?: 0)
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + (baseUrl?.hashCode() ?: 0)
        result = 31 * result + videoLoadTimeout.hashCode()
        result = 31 * result + (rewardedInfo?.hashCode() ?: 0)
        result = 31 * result + creativeId.hashCode()
        result = 31 * result + slots.hashCode()
        result = 31 * result + (omid?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (adContextInfo?.hashCode() ?: 0)
        result = 31 * result + (interstitialInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property, including the full adm string.
     */
    override fun toString(): String {
        return "AdInfo(" +
            "adm=$adm, " +
            "responseSize=$responseSize, " +
            "requestSizes=$requestSizes, " +
            "sdkRequestInfo=$sdkRequestInfo, " +
            "timeout=$timeout, " +
            "template=$template, " +
            "bidPrice=$bidPrice, " +
            "nativeData=$nativeData, " +
            "adStyle=$adStyle, " +
            "adChoice=$adChoice, " +
            "expireTime=$expireTime, " +
            "baseUrl=$baseUrl, " +
            "videoLoadTimeout=$videoLoadTimeout, " +
            "rewardedInfo=$rewardedInfo, " +
            "creativeId=$creativeId, " +
            "slots=$slots, " +
            "omid=$omid, " +
            "placeId=$placeId, " +
            "campaignId=$campaignId, " +
            "adContextInfo=$adContextInfo, " +
            "interstitialInfo=$interstitialInfo" +
            ")"
    }

    /**
     * Android looks up the companion named CREATOR to rebuild AdInfo instances from a Parcel;
     * newArray only returns an array of nulls of the requested length.
     */
    companion object CREATOR : Parcelable.Creator<AdInfo> {
        override fun createFromParcel(parcel: Parcel): AdInfo {
            return AdInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two entry points build an AdInfo from JSON. They read the same keys and differ only in where
     * the native link for native data and slots comes from.
     */
    object AdInfoParser : JsonParser {
        @Suppress("ComplexMethod")
        fun fromJson(
            jsonObject: JSONObject?
        ): AdInfo? {
            // A null input gives null without any parsing.
            jsonObject ?: return null
            // Any exception thrown while reading fields or building nested objects makes the whole
            // result null instead of propagating.
            return runCatching {
                // Parsed first because the slots below take its link as their link.
                val nativeData = NativeData.NativeDataParser.parse(
                    jsonObject.optJSONObject("nativeData")
                )
                // optString and optLong return empty text and 0 for missing keys, so absent scalar
                // fields become "" or 0 rather than null. On this path baseUrl, placeId and
                // campaignId therefore end up empty, not null, when missing.
                val adm = jsonObject.optString("adm")
                // A missing responseSize object gives null. A failure inside AdSize construction
                // is also turned into null, so it does not discard the whole AdInfo.
                val responseSize = jsonObject.optJSONObject("responseSize")?.let {
                    runCatching {
                        AdSize(it.optInt("width"), it.optInt("height"))
                    }.getOrNull()
                }
                // Each array element maps to an AdSize, or to null when constructing it throws.
                // The result is typed as a list of non-null AdSize, so those null entries are not
                // among the request sizes.
                val requestSizes = jsonObject.optJSONArray("requestSizes").toMappedList { optJSONObject ->
                    runCatching {
                        AdSize(
                            optJSONObject.optInt("width"),
                            optJSONObject.optInt("height")
                        )
                    }.getOrNull()
                }
                val sdkRequestInfo = jsonObject.optJSONObject("sdkRequestInfo").toStringMap()
                val timeout = jsonObject.optLong("timeout")
                val template = jsonObject.optString("template")
                val bidPrice = jsonObject.optString("bidPrice")
                val adStyle = AdStyle.AdStyleJsonParser.fromJson(jsonObject.optJSONObject("adStyle"))
                // The JSON key here is lowercase "adchoice", unlike the camelCase property name.
                val adChoice = AdChoice.AdChoiceJsonParser.fromJson(jsonObject.optJSONObject("adchoice"))
                // exp is stored as expireTime, and expireTimeMillis multiplies it by 1000.
                val exp = jsonObject.optLong("exp")
                val baseUrl = jsonObject.optString("baseUrl")
                val videoLoadTimeout = jsonObject.optLong("videoLoadTimeout")
                val rewardedInfo = RewardedInfo.RewardedInfoParser.parse(jsonObject.optJSONObject("rewardedInfo"))
                val creativeId = jsonObject.optString("crid")
                // Each slot receives the native data's link, or null when nativeData is absent or
                // has no link.
                val slots = jsonObject.optJSONArray("slots").toMappedList { optJSONObject ->
                    Ad.AdParser.parse(optJSONObject, nativeData?.link)
                }
                val omid = OmidVendor.OmidVendorJsonParser.fromJson(jsonObject.optJSONObject("omid"))
                val placeId = jsonObject.optString("placeId")
                val campaignId = jsonObject.optString("cid")
                // An empty or missing "adContext" leaves adContextInfo null; any other text is
                // wrapped in AdContextInfo.
                val adContextInfo = jsonObject.optString("adContext").let { if (it.isNotEmpty()) AdContextInfo(it) else null }

                // Interstitial settings are read from the "instlInfo" key.
                val interstitialInfo = InterstitialInfo.InterstitialInfoParser.fromJson(jsonObject.optJSONObject("instlInfo"))

                AdInfo(
                    adm = adm,
                    responseSize = responseSize,
                    requestSizes = requestSizes,
                    sdkRequestInfo = sdkRequestInfo,
                    timeout = timeout,
                    template = template,
                    bidPrice = bidPrice,
                    nativeData = nativeData,
                    adStyle = adStyle,
                    adChoice = adChoice,
                    expireTime = exp,
                    baseUrl = baseUrl,
                    videoLoadTimeout = videoLoadTimeout,
                    rewardedInfo = rewardedInfo,
                    creativeId = creativeId,
                    slots = slots,
                    omid = omid,
                    placeId = placeId,
                    campaignId = campaignId,
                    adContextInfo = adContextInfo,
                    interstitialInfo = interstitialInfo
                )
            }.getOrNull()
        }

        /**
         * Works like fromJson, except that the caller's longClick link goes into native data
         * parsing and to every slot, instead of slots taking nativeData's link.
         */
        @Suppress("ComplexMethod")
        fun fromJsonWithCallback(
            jsonObject: JSONObject?,
            longClick: NativeData.Link?
        ): AdInfo? {
            jsonObject ?: return null
            return runCatching {
                val nativeData = NativeData.NativeDataParser.parseWithLink(
                    jsonObject.optJSONObject("nativeData"),
                    longClick
                )
                // Slots here get longClick directly, so they do not depend on nativeData being
                // parsed first.
                val slots = jsonObject.optJSONArray("slots").toMappedList { optJSONObject ->
                    Ad.AdParser.parse(optJSONObject, longClick)
                }
                val adm = jsonObject.optString("adm")
                val responseSize = jsonObject.optJSONObject("responseSize")?.let {
                    runCatching {
                        AdSize(it.optInt("width"), it.optInt("height"))
                    }.getOrNull()
                }
                val requestSizes = jsonObject.optJSONArray("requestSizes").toMappedList { optJSONObject ->
                    runCatching {
                        AdSize(
                            optJSONObject.optInt("width"),
                            optJSONObject.optInt("height")
                        )
                    }.getOrNull()
                }
                val sdkRequestInfo = jsonObject.optJSONObject("sdkRequestInfo").toStringMap()
                val timeout = jsonObject.optLong("timeout")
                val template = jsonObject.optString("template")
                val bidPrice = jsonObject.optString("bidPrice")
                val adStyle = AdStyle.AdStyleJsonParser.fromJson(jsonObject.optJSONObject("adStyle"))
                val adChoice = AdChoice.AdChoiceJsonParser.fromJson(jsonObject.optJSONObject("adchoice"))
                val exp = jsonObject.optLong("exp")
                val baseUrl = jsonObject.optString("baseUrl")
                val videoLoadTimeout = jsonObject.optLong("videoLoadTimeout")
                val rewardedInfo = RewardedInfo.RewardedInfoParser.parse(jsonObject.optJSONObject("rewardedInfo"))
                val creativeId = jsonObject.optString("crid")
                val omid = OmidVendor.OmidVendorJsonParser.fromJson(jsonObject.optJSONObject("omid"))
                val placeId = jsonObject.optString("placeId")
                val campaignId = jsonObject.optString("cid")
                // The AdContextInfo is built first and dropped when its adContext is empty. That
                // includes a missing key, since optString then returns an empty string.
                val adContextInfo = jsonObject.optString("adContext")
                    .let {
                        AdContextInfo(it)
                            .takeIf {
                                it.adContext.isNotEmpty()
                            }
                    }

                val interstitialInfo = InterstitialInfo.InterstitialInfoParser.fromJson(jsonObject.optJSONObject("instlInfo"))

                AdInfo(
                    adm = adm,
                    responseSize = responseSize,
                    requestSizes = requestSizes,
                    sdkRequestInfo = sdkRequestInfo,
                    timeout = timeout,
                    template = template,
                    bidPrice = bidPrice,
                    nativeData = nativeData,
                    adStyle = adStyle,
                    adChoice = adChoice,
                    expireTime = exp,
                    baseUrl = baseUrl,
                    videoLoadTimeout = videoLoadTimeout,
                    rewardedInfo = rewardedInfo,
                    creativeId = creativeId,
                    slots = slots,
                    omid = omid,
                    placeId = placeId,
                    campaignId = campaignId,
                    adContextInfo = adContextInfo,
                    interstitialInfo = interstitialInfo
                )
            }.getOrNull()
        }
    }
}
