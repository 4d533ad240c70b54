/*
 * Immutable settings for how a Java type is being mapped. Equality and hashing ignore the set of
 * visited type parameters, so two attribute sets that differ only in visits are equal.
 */
package javatype

import app.descriptors.TypeRef
import types.ImageSource
import types.UpperBound

// Attributes describing how a Java type is used
data class JavaTypeAttributes(
    val howThisTypeIsUsed: ImageSource,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    /** Type parameters already visited while building this type. */
    val visitedTypeParameters: Set<TypeRef>? = null,
    val defaultType: UpperBound? = null,
) {
    /**
     * Set at construction from the same parameter, so every copy's value matches its own
     * visitedTypeParameters.
     */
    val initialVisited: Set<TypeRef>? = visitedTypeParameters

    fun withFlexibility(flexibility: Flexibility) = copy(flexibility = flexibility)

    // visitedTypeParameters is not part of equality
    override fun equals(other: Any?): Boolean {
        // Any other type, null included, is unequal.
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Because `+=` adds the old result back in, each step computes 32 * result + hash; for
        // example, result 1 and hash 2 give 34.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
