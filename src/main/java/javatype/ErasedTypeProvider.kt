/*
 * Defers mapping of a type parameter until invoked, then maps it through the resolver's type
 * mapper.
 */
package javatype

import app.descriptors.TypeRef
import javamodel.JavaType
import types.TypeConstructor

private class ErasedTypeProvider(
    val outer: JavaTypeResolver,
    val parameter: TypeRef,
    val attributes: JavaTypeAttributes,
    val typeConstructor: TypeConstructor,
    val javaType: JavaType,
    ): () -> Any? {
        /**
         * Each copy returns new attributes, leaving the stored ones unchanged; a missing
         * declaration gives a null default type.
         */
        override fun invoke(): Any? = outer.typeMapper.mapType(
            parameter,
            attributes.copy(defaultType = typeConstructor.getDeclaration()?.defaultType).copy(isRaw = javaType.isRaw)
        )
    }
