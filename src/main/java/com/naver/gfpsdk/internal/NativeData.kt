/*
 * NativeData holds the assets of one native ad, such as title, media, icon and extra texts and
 * images. NativeDataParser builds it from JSON: it parses the "link" object first and passes that
 * Link to every asset parser. The object crosses process boundaries through Parcel: writeToParcel
 * and NativeDataCreator must read and write fields in exactly the same order, using presence flags
 * for nullable values. Link can also turn itself back into JSON through toJson.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import xt.JsonParser

/**
 * The extra maps allow null values on the type level, but the JSON parsers only insert non-null
 * entries; nulls can appear only via a parcel that carries a zero flag.
 */
data class NativeData constructor(
    val link: Link?,
    val title: NativeText2?,
    val media: NativeMedia?,
    val desc: NativeText2?,
    val icon: ImageInfo?,
    val sponsor: NativeText2?,
    val cta: NativeText2?,
    val notice: NativeText2?,
    val extraText: Map<String, NativeText2?>,
    val extraImage: Map<String, ImageInfo?>,
    val ext: Extension?,
) : Parcelable {
    data class Link constructor(
        val curl: String,
        val furl: String,
        val trackers: List<NonProgressEventTracker>,
    ) : Parcelable {
        /**
         * Only each tracker's uri goes into the "trackers" array, so parsing this JSON again with
         * LinkParser rebuilds every tracker with false as its second argument.
         */
        @Throws(JSONException::class)
        fun toJson(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("curl", curl)
            jsonObject.put("furl", furl)
            jsonObject.put("trackers", JSONArray(trackers.map { it.uri }))
            return jsonObject
        }

        object LinkParser : JsonParser<Link> {
            /**
             * A null obj or any exception during parsing yields null. Missing "curl" or "furl"
             * keys do not fail, because optString falls back to an empty string.
             */
            override fun parse(obj: JSONObject?) = runCatching {
                obj?.run {
                    Link(
                        curl = optString("curl"),
                        furl = optString("furl"),
                        trackers = optJSONArray("trackers")?.run {
                            (0 until length()).map {
                                // Indices run from 0 to length()-1, so each array element is read
                                // as a string in array order.
                                optString(it)
                            }
                        }.orEmpty().map {
                            NonProgressEventTracker(it, false)
                        },
                    )
                }
            }.getOrNull()
        }

        override fun describeContents() = 0

        /**
         * The layout is curl, furl, tracker count, then each tracker's own fields; LinkCreator
         * reads them back in that exact order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(curl)
            out.writeString(furl)
            out.writeInt(trackers.size)
            trackers.forEach {
                it.writeToParcel(out, flags)
            }
        }

        /**
         * Link's companion object has no CREATOR, so NativeDataCreator creates this class
         * directly.
         */
        internal class LinkCreator : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                val curl: String? = parcel.readString()
                val furl: String? = parcel.readString()
                val trackers: MutableList<NonProgressEventTracker> =
                    mutableListOf<NonProgressEventTracker>().also { list ->
                        repeat(parcel.readInt()) {
                            // For each tracker this reads a string, two ints as booleans and a
                            // nullable string. It assumes that
                            // NonProgressEventTracker.writeToParcel writes exactly that layout. A
                            // null first string throws.
                            list.add(NonProgressEventTracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()))
                        }
                    }
                // If the parcel held a null curl or furl, the force unwrap throws a
                // NullPointerException instead of returning a partial Link.
                return Link(curl!!, furl!!, trackers)
            }

            override fun newArray(size: Int) = arrayOfNulls<Link?>(size)
        }
    }

    /**
     * Wraps the optional Style parsed from the "ext" JSON object.
     */
    data class Extension constructor(
        val style: Style?,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Uses the same 0/1 presence flag as NativeData, and ExtensionCreator reads the flag
         * before deciding whether to read a Style.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (style == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                style.writeToParcel(out, flags)
            }
        }

        internal class ExtensionCreator : Parcelable.Creator<Extension> {
            override fun createFromParcel(parcel: Parcel): Extension {
                return Extension(
                    style = if (parcel.readInt() != 0) Style.CREATOR.createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Extension?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extension> = ExtensionCreator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is written as a presence flag followed by the value's own fields.
        if (link == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            link.writeToParcel(out, flags)
        }
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (media == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            media.writeToParcel(out, flags)
        }
        if (desc == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            desc.writeToParcel(out, flags)
        }
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }
        if (sponsor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sponsor.writeToParcel(out, flags)
        }
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
        if (notice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notice.writeToParcel(out, flags)
        }
        // Each map is written as its size, then per entry the key, a presence flag and the value.
        // The entries follow the map's iteration order, which the creator preserves by inserting
        // into mutableMapOf.
        out.writeInt(extraText.size)
        extraText.forEach {
            out.writeString(it.key)
            val value = it.value
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                value.writeToParcel(out, flags)
            }
        }
        out.writeInt(extraImage.size)
        extraImage.forEach {
            out.writeString(it.key)
            val value = it.value
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                value.writeToParcel(out, flags)
            }
        }
        if (ext == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ext.writeToParcel(out, flags)
        }
    }

    /**
     * The fields are read strictly in the order writeToParcel wrote them: link, title, media,
     * desc, icon, sponsor, cta, notice, extraText, extraImage, ext. Reordering either side shifts
     * and corrupts every field after the change.
     */
    internal class NativeDataCreator : Parcelable.Creator<NativeData> {
        override fun createFromParcel(parcel: Parcel): NativeData {
            return NativeData(
                link = if (parcel.readInt() != 0) Link.LinkCreator().createFromParcel(parcel) else null,
                title = if (parcel.readInt() != 0) NativeText2.CREATOR.createFromParcel(parcel) else null,
                media = if (parcel.readInt() != 0) NativeMedia.CREATOR.createFromParcel(parcel) else null,
                desc = if (parcel.readInt() != 0) NativeText2.CREATOR.createFromParcel(parcel) else null,
                icon = if (parcel.readInt() != 0) ImageInfo.CREATOR.createFromParcel(parcel) else null,
                sponsor = if (parcel.readInt() != 0) NativeText2.CREATOR.createFromParcel(parcel) else null,
                cta = if (parcel.readInt() != 0) NativeText2.CREATOR.createFromParcel(parcel) else null,
                notice = if (parcel.readInt() != 0) NativeText2.CREATOR.createFromParcel(parcel) else null,
                extraText = mutableMapOf<String, NativeText2?>().apply {
                    repeat(parcel.readInt()) {
                        // A key read back as null is stored under the empty string, so several
                        // null keys collapse into one entry.
                        put(parcel.readString() ?: "", if (parcel.readInt() != 0) NativeText2.CREATOR.createFromParcel(parcel) else null)
                    }
                },
                extraImage = mutableMapOf<String, ImageInfo?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString() ?: "", if (parcel.readInt() != 0) ImageInfo.CREATOR.createFromParcel(parcel) else null)
                    }
                },
                ext = if (parcel.readInt() != 0) Extension.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NativeData?>(size)
    }

    /**
     * Returns null when obj is null or when anything thrown during construction escapes the nested
     * parsers.
     */
    object NativeDataParser : JsonParser<NativeData> {
        override fun parse(obj: JSONObject?): NativeData? {
            return runCatching {
                obj?.run {
                    // The link is parsed before the assets because every asset parser below takes
                    // it as an argument.
                    val link = Link.LinkParser.parse(optJSONObject("link"))
                    NativeData(
                        link = link,
                        title = NativeText2.Parser.parse(optJSONObject("title"), link),
                        media = NativeMedia.Parser.parse(optJSONObject("media"), link),
                        desc = NativeText2.Parser.parse(optJSONObject("desc"), link),
                        icon = ImageInfo.Parser.parse(optJSONObject("icon"), link),
                        sponsor = NativeText2.Parser.parse(optJSONObject("sponsor"), link),
                        cta = NativeText2.Parser.parse(optJSONObject("cta"), link),
                        notice = NativeText2.Parser.parse(optJSONObject("notice"), link),
                        extraText = parseExtraText(obj = this, link = link),
                        extraImage = parseExtraImage(obj = this, link = link),
                        ext = optJSONObject("ext")?.run {
                            // This inner runCatching keeps a failing style from discarding the
                            // whole NativeData; only ext becomes null.
                            runCatching {
                                Extension(
                                    style = Style.StyleJsonParser.fromJson(optJSONObject("style")),
                                )
                            }.getOrNull()
                        },
                    )
                }
            }.getOrNull()
        }

        /**
         * Parsing works like parse, except that the caller's link is used when obj has no parsable
         * "link" object. For example, with no "link" key, optJSONObject returns null, LinkParser
         * returns null, and newAdLink is the passed link. A present but empty "link" object still
         * produces a Link with empty strings, so the fallback is not used then.
         */
        fun parseWithLink(obj: JSONObject?, link: Link?): NativeData? {
            return runCatching {
                obj?.run {
                    val newAdLink = Link.LinkParser.parse(optJSONObject("link")) ?: link
                    NativeData(
                        link = newAdLink,
                        title = NativeText2.Parser.parse(optJSONObject("title"), newAdLink),
                        media = NativeMedia.Parser.parse(optJSONObject("media"), newAdLink),
                        desc = NativeText2.Parser.parse(optJSONObject("desc"), newAdLink),
                        icon = ImageInfo.Parser.parse(optJSONObject("icon"), newAdLink),
                        sponsor = NativeText2.Parser.parse(optJSONObject("sponsor"), newAdLink),
                        cta = NativeText2.Parser.parse(optJSONObject("cta"), newAdLink),
                        notice = NativeText2.Parser.parse(optJSONObject("notice"), newAdLink),
                        extraText = parseExtraText(obj = this, link = newAdLink),
                        extraImage = parseExtraImage(obj = this, link = newAdLink),
                        ext = optJSONObject("ext")?.run {
                            runCatching {
                                Extension(
                                    style = Style.StyleJsonParser.fromJson(optJSONObject("style")),
                                )
                            }.getOrNull()
                        },
                    )
                }
            }.getOrNull()
        }

        /**
         * Iterates the keys of the "extraImage" object and keeps only entries that
         * ImageInfo.Parser turns into non-null values. The runCatching sits inside apply, so an
         * exception stops the loop but keeps the entries added so far. A null obj or a missing
         * "extraImage" gives an empty map, and toMap returns a read-only copy.
         */
        fun parseExtraImage(obj: JSONObject?, link: Link?): Map<String, ImageInfo> {
            return mutableMapOf<String, ImageInfo>().apply {
                obj?.run {
                    runCatching {
                        optJSONObject("extraImage")?.run {
                            keys().forEach { key ->
                                ImageInfo.Parser.parse(optJSONObject(key), link)?.let {
                                    put(key, it)
                                }
                            }
                        }
                    }
                }
            }.toMap()
        }

        /**
         * Top-level descKeys are collected first and the "extraText" object second, so a later put
         * wins. For example, if "desc2" parses both at the top level and inside "extraText", the
         * value from "extraText" is kept. As in parseExtraImage, an exception keeps whatever was
         * added before it.
         */
        fun parseExtraText(obj: JSONObject?, link: Link?): Map<String, NativeText2> {
            return mutableMapOf<String, NativeText2>().apply {
                obj?.run {
                    runCatching {
                        for (key in descKeys) {
                            NativeText2.Parser.parse(optJSONObject(key), link)?.let {
                                put(key, it)
                            }
                        }
                        optJSONObject("extraText")?.run {
                            keys().forEach { key ->
                                NativeText2.Parser.parse(optJSONObject(key), link)?.let {
                                    put(key, it)
                                }
                            }
                        }
                    }
                }
            }.toMap()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeData> = NativeDataCreator()

        // Top-level keys that are collected into extraText besides the "extraText" object.
        @JvmField
        val descKeys = arrayOf("desc2", "desc3")
    }
}
