/*
 * Holds an initialization response decoded from JSON and lets it be passed around as a Parcelable.
 * InitializationResponseParser builds the object from a JSONObject and hands each provider's
 * nested additionalInfo to AdditionalInfoParser, which builds ad units and their placements. Inner
 * runCatching blocks turn a failure in one provider, log config, error or ad unit into null at
 * that spot, while a throw elsewhere in the outer block makes the whole parse return null. Each
 * type writes its fields in a fixed order and its CREATOR reads them back in that same order.
 * Nullable children are preceded by an int flag and lists by their size. equals and hashCode are
 * written by hand over the eight constructor fields and leave the mutable initialized flag out.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

/**
 * The constructor fields are the whole parcel payload and the only inputs to equals and hashCode.
 */
internal data class InitializationResponse(
    val uid: String?,
    val providers: List<Provider>,
    val logConfig: LogConfig?,
    val error: Error?,
    val lastTimestamp: Long,
    val invalidRenderTypes: List<String>,
    val nac: String,
    val lastLaunchedAppVersion: String?
) : Parcelable {

    /**
     * Set after construction and never written to the parcel, so a copy rebuilt by CREATOR starts
     * as false; it also plays no part in equality or hashing.
     */
    @Transient
    var initialized = false

    object InitializationResponseParser : JsonParser<InitializationResponse> {
        /**
         * Returns null for null input or when building the response throws. optString yields an
         * empty string for a missing key, so uid and lastLaunchedAppVersion come out non-null
         * after parsing even though their types allow null.
         */
        fun parse(jsonObject: JSONObject?): InitializationResponse? {
            if (jsonObject == null) {
                return null
            }
            return jsonObject.runCatching {
                InitializationResponse(
                    uid = jsonObject.optString("uid"),
                    providers = parseList(jsonObject.optJSONArray("providers")) { providerJson ->
                        providerJson.runCatching {
                            // A missing or non-object additionalInfo leaves the provider without
                            // it, and a null result from AdditionalInfoParser does the same.
                            val additionalInfo = optJSONObject("additionalInfo")?.let {
                                AdditionalInfo.AdditionalInfoParser.parse(it)
                            }
                            // A throw while building this one provider is caught here and yields
                            // null for this entry instead of ending the whole parse.
                            Provider(
                                type = providerJson.optString("type"),
                                initPlaceId = providerJson.optString("initPlaceId"),
                                additionalInfo = additionalInfo
                            )
                        }.getOrNull()
                    },
                    logConfig = jsonObject.optJSONObject("logConfig")?.runCatching {
                        // optBoolean gives false when the key is missing, so an empty logConfig
                        // object still yields LogConfig(false) rather than null.
                        LogConfig(crashReportEnable = optBoolean("crashReportEnable"))
                    }?.getOrNull(),
                    error = jsonObject.optJSONObject("error")?.runCatching {
                        // This runs only when an error object exists. Inside it, a missing code
                        // reads as 0 and a missing message as an empty string.
                        Error(
                            code = optInt("code"),
                            message = optString("message")
                        )
                    }?.getOrNull(),
                    lastTimestamp = jsonObject.optLong("sdkInitLastUpdateMillis", 0),
                    invalidRenderTypes = jsonObject.optJSONArray("invalidRenderTypes").let { jsonArray ->
                        mutableListOf<String>().apply {
                            // A missing array yields an empty list rather than null, which matches
                            // the non-null field type and keeps writeStringList from seeing null.
                            if (jsonArray != null) {
                                for (i in 0 until jsonArray.length()) {
                                    add(jsonArray.optString(i))
                                }
                            }
                        }
                    },
                    nac = jsonObject.optString("nac"),
                    lastLaunchedAppVersion = jsonObject.optString("lastLaunchedAppVersion")
                )
            }.getOrNull()
        }
    }

// region Parcelable
    override fun describeContents() = 0

    /**
     * The write order defines the parcel layout and must stay in step with createFromParcel below.
     * Adding, removing or reordering a write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        // The size prefix tells the reader how many Provider records follow. For example, two
        // providers write 2 and then each provider's fields in turn.
        dest.writeInt(providers.size)
        providers.forEach {
            it.writeToParcel(dest, flags)
        }
        // 0 marks an absent logConfig, and 1 marks a present one followed by its fields. The
        // reader checks this flag before calling LogConfig.CREATOR.
        if (logConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logConfig.writeToParcel(dest, flags)
        }
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        dest.writeLong(lastTimestamp)
        // writeStringList stores a size and then each string, which createStringArrayList reads
        // back as an ArrayList.
        dest.writeStringList(invalidRenderTypes)
        dest.writeString(nac)
        dest.writeString(lastLaunchedAppVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitializationResponse> =
            object : Parcelable.Creator<InitializationResponse> {
                // Reads values in exactly the order writeToParcel wrote them. The !! on the string
                // list and on nac relies on the writer having stored non-null values, which the
                // non-null field types provide.
                override fun createFromParcel(parcel: Parcel): InitializationResponse {
                    return InitializationResponse(
                        parcel.readString(),
                        parcel.readInt().let { count ->
                            ArrayList<Provider>(count).apply {
                                // Consumes count Provider records from the parcel's current
                                // position, so the count must be read before them.
                                repeat(count) {
                                    add(Provider.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            LogConfig.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Error.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readLong(),
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<InitializationResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    internal data class Error(
        val code: Int,
        val message: String
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes code and then message; createFromParcel reads them back in that order, with
         * message expected non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error?> = object : Parcelable.Creator<Error?> {
                override fun createFromParcel(parcel: Parcel): Error? {
                    return Error(
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    internal data class LogConfig(
        val crashReportEnable: Boolean
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean is stored as 1 or 0 and read back as true for any non-zero int.
            parcel.writeInt(if (crashReportEnable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LogConfig> = object : Parcelable.Creator<LogConfig> {
                override fun createFromParcel(parcel: Parcel): LogConfig {
                    return LogConfig(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<LogConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    internal data class Provider(
        val type: String,
        val initPlaceId: String,
        val additionalInfo: AdditionalInfo?
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Writes type and initPlaceId, then a 0/1 presence flag, and then the additional info's
         * fields only when the flag is 1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(initPlaceId)
            if (additionalInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                additionalInfo.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Provider> = object : Parcelable.Creator<Provider> {
                override fun createFromParcel(parcel: Parcel): Provider {
                    return Provider(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            AdditionalInfo.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<Provider?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    internal data class AdditionalInfo(
        val productTypes: List<String>,
        val appSignatureId: List<String>,
        val adUnits: ArrayList<AdUnit>
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes both string lists before the ad unit count, and each ad unit then writes its own
         * fields. The reader below must follow the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(productTypes)
            parcel.writeStringList(appSignatureId)
            parcel.writeInt(adUnits.size)
            adUnits.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        object AdditionalInfoParser : JsonParser<AdditionalInfo> {
            /**
             * The whole build is wrapped in runCatching, so any throw from the list helpers
             * returns null and the owning provider is kept without additional info.
             */
            fun parse(jsonObject: JSONObject): AdditionalInfo? {
                return jsonObject.runCatching {
                    AdditionalInfo(
                        productTypes = parseStringList(
                            optJSONArray("productTypes")
                        ),
                        appSignatureId = parseStringList(
                            optJSONArray("appSignatureId")
                        ),
                        adUnits = parseList(optJSONArray("adUnits")) { adUnitJson ->
                            adUnitJson.runCatching {
                                // A throw while building one ad unit yields null for that entry.
                                // Each element of its placements array is handed to
                                // PlaceSizeParser.
                                AdUnit(
                                    adUnitId = adUnitJson.optString("adUnitId"),
                                    placements = parseList(adUnitJson.optJSONArray("placements")) { placeSizeJson ->
                                        PlaceSizeParser(placeSizeJson)
                                    }
                                )
                            }.getOrNull()
                        }
                    )
                }.getOrNull()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdditionalInfo> =
                object : Parcelable.Creator<AdditionalInfo> {
                    // Reads productTypes, then appSignatureId, then the ad unit count and that
                    // many AdUnit records, which mirrors writeToParcel.
                    override fun createFromParcel(parcel: Parcel): AdditionalInfo {
                        return AdditionalInfo(
                            parcel.createStringArrayList()!!,
                            parcel.createStringArrayList()!!,
                            parcel.readInt().let { count ->
                                ArrayList<AdUnit>(count).apply {
                                    repeat(count) {
                                        add(AdUnit.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<AdditionalInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    internal data class AdUnit(val adUnitId: String, val placements: ArrayList<Placement>) :
        Parcelable {
        override fun describeContents() = 0
        /**
         * Writes adUnitId, then the placement count, then each placement. For example, one 320x50
         * placement writes the id, 1, 320, 50 and the place id.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adUnitId)
            parcel.writeInt(placements.size)
            placements.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdUnit> = object : Parcelable.Creator<AdUnit> {
                // The count read first sets both the initial capacity of the list and how many
                // Placement records are consumed.
                override fun createFromParcel(parcel: Parcel): AdUnit {
                    return AdUnit(
                        parcel.readString()!!,
                        parcel.readInt().let { count ->
                            ArrayList<Placement>(count).apply {
                                repeat(count) {
                                    add(Placement.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<AdUnit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    internal data class Placement(val width: Int, val height: Int, val placeId: String) :
        Parcelable {
        override fun describeContents() = 0
        /**
         * Writes width, height and placeId in that order, and createFromParcel reads two ints and
         * then a non-null string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeString(placeId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Placement> = object : Parcelable.Creator<Placement> {
                override fun createFromParcel(parcel: Parcel): Placement {
                    return Placement(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Placement?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
// endregion

// region kotlin data class functions

    override operator fun equals(other: Any?): Boolean {
        // Compares the same eight fields that hashCode uses. Because initialized is ignored, two
        // responses that differ only in that flag are equal.
        if (this === other) return true
        if (other !is InitializationResponse) return false

        if (uid != other.uid) return false
        if (providers != other.providers) return false
        if (logConfig != other.logConfig) return false
        if (error != other.error) return false
        if (lastTimestamp != other.lastTimestamp) return false
        if (invalidRenderTypes != other.invalidRenderTypes) return false
        if (nac != other.nac) return false
        if (lastLaunchedAppVersion != other.lastLaunchedAppVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with a multiply-by-31 scheme, starting from uid's hash or from 0
        // when uid is null.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + providers.hashCode()
        // Hashes the crash flag directly instead of the LogConfig object, and a null logConfig
        // adds 0. LogConfig equality depends only on that flag, so equal responses still get equal
        // hashes.
        result = 31 * result + (logConfig?.crashReportEnable.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together with xor, so a timestamp of 0
        // hashes to 0.
        result = 31 * result + lastTimestamp.hashCode()
        result = 31 * result + invalidRenderTypes.hashCode()
        result = 31 * result + nac.hashCode()
        result = 31 * result + (lastLaunchedAppVersion?.hashCode() ?: 0)
        return result
    }

// endregion
}
