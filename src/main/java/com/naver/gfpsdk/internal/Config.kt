/*
 * Carries a last-update timestamp plus optional viewable-impression and auto-play settings, read
 * from JSON by ConfigParser or restored from a Parcel by ConfigCreator. writeToParcel writes the
 * timestamp, then, for each optional part, a 0 or 1 marker followed by that part's own fields.
 * createFromParcel reads the same sequence back inline. Because the creator decodes the nested
 * parts itself rather than through their creators, any change to how ViewableImpConfig or
 * AutoPlayConfig writes itself must be mirrored here.
 */
package com.naver.gfpsdk.internal

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

@PublishedApi
internal class Config(
    val sdkInitLastUpdateMillis: Long,
    val viewableImpConfig: ViewableImpConfig?,
    val autoPlayConfig: AutoPlayConfig?,
) : Parcelable {

    internal object ConfigParser : JsonParser<Config> {
        fun parse(obj: JSONObject?): Config? {
            return obj?.runCatching {
                // A missing timestamp key reads as 0.
                val sdkInitLastUpdateMillis = optLong(KEY_SDK_INIT_LAST_UPDATE_MILLIS)
                // This inner runCatching isolates the impression block: if building it throws,
                // only viewableImpConfig becomes null, and the rest of the Config is still built.
                val viewableImpConfig = optJSONObject(KEY_VIEWABLE_IMP_CONFIG)?.runCatching {
                    // Missing ratio and ms keys read as 0.0 and 0.
                    val ratio = optDouble(KEY_VIEWABLE_IMP_CONFIG_RATIO, 0.0)
                    val milliseconds = optLong(KEY_VIEWABLE_IMP_CONFIG_MILLISECONDS)
                    ViewableImpConfig(
                        ratio = ratio,
                        milliseconds = milliseconds,
                    )
                }?.getOrNull()
                // A missing autoPlay object gives a null autoPlayConfig, because the parser
                // returns null for null input.
                val autoPlayConfig = AutoPlayConfig.AutoPlayConfigParser.parse(optJSONObject(KEY_AUTO_PLAY))
                Config(
                    sdkInitLastUpdateMillis = sdkInitLastUpdateMillis,
                    viewableImpConfig = viewableImpConfig,
                    autoPlayConfig = autoPlayConfig,
                )
            }?.getOrNull()
        }
    }

    private class ConfigCreator : Parcelable.Creator<Config> {

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Config {
            val sdkInitLastUpdateMillis = parcel.readLong()
            // Any nonzero marker means the part is present, and the reader then expects a double
            // followed by a long, in that order.
            val viewableImpConfig = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val ratio = parcel.readDouble()
                    val milliseconds = parcel.readLong()
                    ViewableImpConfig(
                        ratio = ratio,
                        milliseconds = milliseconds,
                    )
                }
            }
            val autoPlayConfig: AutoPlayConfig? = when (parcel.readInt()) {
                0 -> null
                else -> {
                    // Mirrors AutoPlayConfig.writeToParcel: an int time followed by the name of
                    // the control type's enum constant.
                    val timeInSeconds = parcel.readInt()
                    val controlType = AutoPlayConfig.ControlType.valueOf(parcel.readString()!!)
                    AutoPlayConfig(
                        timeInSeconds = timeInSeconds,
                        controlType = controlType,
                    )
                }
            }
            return Config(
                sdkInitLastUpdateMillis = sdkInitLastUpdateMillis,
                viewableImpConfig = viewableImpConfig,
                autoPlayConfig = autoPlayConfig,
            )
        }

    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sdkInitLastUpdateMillis)
        // The 0 or 1 marker lets the reader tell an absent part from a present one before it reads
        // any fields.
        viewableImpConfig.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        autoPlayConfig.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config) return false

        if (sdkInitLastUpdateMillis != other.sdkInitLastUpdateMillis) return false
        if (viewableImpConfig != other.viewableImpConfig) return false
        if (autoPlayConfig != other.autoPlayConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sdkInitLastUpdateMillis.hashCode()
        // An absent part contributes 0 to the hash, which matches equals, since equals treats two
        // nulls as equal.
        result = 31 * result + (viewableImpConfig?.hashCode() ?: 0)
        result = 31 * result + (autoPlayConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Config(sdkInitLastUpdateMillis=$sdkInitLastUpdateMillis, viewableImpConfig=$viewableImpConfig, autoPlayConfig=$autoPlayConfig)"
    }

    @PublishedApi
    internal companion object {
        @SuppressLint("ParcelClassLoader")
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = ConfigCreator()

        private const val KEY_SDK_INIT_LAST_UPDATE_MILLIS = "sdkInitLastUpdateMillis"
        private const val KEY_VIEWABLE_IMP_CONFIG = "imp"
        private const val KEY_VIEWABLE_IMP_CONFIG_RATIO = "ratio"
        private const val KEY_VIEWABLE_IMP_CONFIG_MILLISECONDS = "ms"
        private const val KEY_AUTO_PLAY = "autoPlay"

    }

}
