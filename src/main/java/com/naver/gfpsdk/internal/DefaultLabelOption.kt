/*
 * A TextOption that carries only its label text: it is never bold, every color getter returns
 * null, and equality, hashing and toString all depend on the text alone.
 */
package com.naver.gfpsdk.internal

import ad.TextOption
import android.content.Context

class DefaultLabelOption(
    override val text: String,
) : TextOption {

    override fun isBold() = false

    override fun getTextColor(context: Context): Int? = null

    override fun getBgColor(context: Context): Int? = null

    override fun getBorderColor(context: Context): Int? = null

    override fun getHighlightedBgColor(context: Context): Int? = null

    override fun getHighlightedBgColor(): Int? = null

    override fun toString(): String {
        return "DefaultLabelOption(text=$text)"
    }

    /**
     * Two instances are equal exactly when their text strings are equal, which keeps this
     * consistent with hashCode using only text.hashCode().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultLabelOption) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
