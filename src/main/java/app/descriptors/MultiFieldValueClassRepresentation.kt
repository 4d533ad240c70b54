/*
 * Value class representation keeping ordered property name/type pairs plus a lookup map.
 * Construction fails when two pairs share a name.
 */
package app.descriptors

import names.Name
import typesystem.NullabilityType

class MultiFieldValueClassRepresentation<Type : NullabilityType>(val underlyingPropertyNamesToTypes: ArrayList<Pair<Name, Type>>): TypeBasedRepresentation<Type>() {
    val propertyTypes: Map<Name, Type> = underlyingPropertyNamesToTypes.toMap()
    override fun containsProperty(name: Name): Boolean = propertyTypes.containsKey(name)
    override fun toString(): String = "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"
    /**
     * propertyTypes is declared above, so it is filled before this check. For example, [(a, Int),
     * (a, Long)] collapses to one map entry, 1 ≠ 2, and the constructor throws.
     */
    init{
        if(propertyTypes.size != underlyingPropertyNamesToTypes.size){ throw IllegalArgumentException("Some properties have the same names") }
    }
}
