/*
 * Holds auto-play settings, a time in seconds and a control type, built either from JSON through
 * the nested parser or from a Parcel through CREATOR. writeToParcel stores the time as an int and
 * the control type by its enum name, and the creator reads them back in that same order, so the
 * writer and the reader must change together. Equality and hashing use both fields.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

@PublishedApi
internal class AutoPlayConfig(
    val timeInSeconds: Int,
    @PublishedApi internal val controlType: ControlType,
) : Parcelable {

    /**
     * With no arguments, the time is Int.MAX_VALUE and the control type is DEFAULT, the same
     * values the parser falls back to.
     */
    constructor() : this(timeInSeconds = Int.MAX_VALUE, controlType = ControlType.DEFAULT)

    @PublishedApi
    internal object AutoPlayConfigParser : JsonParser<AutoPlayConfig> {
        fun parse(obj: JSONObject?): AutoPlayConfig? {
            // A null input object gives null, and so does any exception thrown inside the block.
            return obj?.runCatching {
                // Negative times fall back to Int.MAX_VALUE.
                val timeInSeconds = optInt(KEY_TIME_IN_SECONDS, Int.MAX_VALUE).let {
                    if (it < 0) Int.MAX_VALUE else it
                }
                // A control type value that matches no constant, for example 7, falls back to
                // DEFAULT, and so does a missing key.
                val controlTypeValue = optInt(KEY_CONTROL_TYPE, ControlType.DEFAULT.value)
                val controlType = ControlType.values().find { it.value == controlTypeValue }
                    ?: ControlType.DEFAULT
                AutoPlayConfig(
                    timeInSeconds = timeInSeconds,
                    controlType = controlType,
                )
            }?.getOrNull()
        }
    }

    internal class AutoPlayConfigCreator : Parcelable.Creator<AutoPlayConfig> {

        override fun newArray(size: Int): Array<AutoPlayConfig?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AutoPlayConfig {
            val timeInSeconds = parcel.readInt()
            // valueOf needs the exact constant name that writeToParcel wrote, so parcel data
            // written under a constant's old name throws here after that constant is renamed.
            val controlType = ControlType.valueOf(parcel.readString()!!)
            return AutoPlayConfig(timeInSeconds, controlType)
        }

    }

    @PublishedApi
    internal enum class ControlType(val value: Int) {
        DEFAULT(1),
        CENTER_VERTICAL_LINE_MET(2),
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeInSeconds)
        parcel.writeString(controlType.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPlayConfig) return false

        if (timeInSeconds != other.timeInSeconds) return false
        if (controlType != other.controlType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeInSeconds
        result = 31 * result + controlType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoPlayConfig(timeInSeconds=$timeInSeconds, controlType=$controlType)"
    }

    @PublishedApi
    internal companion object {
        private const val KEY_TIME_IN_SECONDS = "time"
        private const val KEY_CONTROL_TYPE = "controlType"

        @JvmField
        val CREATOR: Parcelable.Creator<AutoPlayConfig> = AutoPlayConfigCreator()

    }

}
