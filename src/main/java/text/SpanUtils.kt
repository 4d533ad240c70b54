/*
 * Provides a span setter that replaces a matching span rather than stacking a second one. It also
 * provides a type check that reports whether a type, or the chain of upper bounds reached through
 * TypeRef descriptors, is special or dynamic.
 */
package text

import android.text.Spannable
import android.text.SpannableStringBuilder

import descriptors.ClassDescriptor
import app.descriptors.TypeRef

import descriptorutils.getFqNameSafe

import names.FilterSalarySection

import simpletype.SimpleType

import typeconverters.upperBound

import typeutils.hasSpecialName
import typeutils.isDynamic
import typeutils.isSpecialClass

fun SpannableStringBuilder.setUniqueSpan(span: Any, start: Int, end: Int) {
    // Only spans of the new span's class over exactly the same range with SPAN_EXCLUSIVE_EXCLUSIVE
    // flags are removed; other overlapping spans stay.
    val spans = getSpans(start, end, span.javaClass)
    for (s in spans)
        if (getSpanStart(s) == start && getSpanEnd(s) == end && getSpanFlags(s) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            removeSpan(s)

    setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SimpleType.isSpecialUpperBound(): Boolean {
    val declarationDescriptor = this.constructor.declarationDescriptor
    // True when the type has a descriptor and either that descriptor is a special class with a
    // special name whose fully qualified name differs from FilterSalarySection.SPECIAL_NAME, or
    // the type itself is dynamic; isDynamic is checked only when a descriptor exists.
    if (declarationDescriptor != null && (declarationDescriptor.run { isSpecialClass(this) && hasSpecialName(this) && (this as ClassDescriptor).getFqNameSafe() != FilterSalarySection.SPECIAL_NAME } || isDynamic(this))) return true else {
        // Otherwise the check repeats on a TypeRef's upper bound, ending false once the descriptor
        // is null or is not a TypeRef.
        return declarationDescriptor.let { it is TypeRef && it.upperBound().isSpecialUpperBound() }
    }
}
