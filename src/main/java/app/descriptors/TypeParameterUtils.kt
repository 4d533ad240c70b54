/*
 * Type parameter helpers for classifiers. buildOuterTypeArguments splits a type's flat argument
 * list across a classifier and its enclosing classifiers by recursing outward, with each level
 * taking its declared parameter count. getAllTypeParameters returns the declared parameters
 * unchanged unless the classifier is inner or sits in a type alias. In those cases it appends
 * wrapped parameters taken from enclosing type alias descriptors and from the nearest enclosing
 * class-like descriptor.
 */
package app.descriptors

import checks.DescriptorChecks
import collect.CollectionOps
import collect.CollectionSizeUtils
import collect.EmptyList
import errors.ErrorUtils
import resolve.ParentOf
import seq.SequenceOps
import seq.SequenceSources
import seq.TakeWhileSequence
import types.TypeArgument
import types.UpperBound

fun buildOuterTypeArguments(type: UpperBound, descriptor: ClassifierDescriptor?, index: Int): ClassifierArguments? {
    if (descriptor != null) {
        if (!ErrorUtils.isError(descriptor)) {
            // size is the end index of this level's arguments within the flat argument list.
            val size = index + descriptor.getDeclaredTypeParameters().size
            if (!descriptor.isInner()) {
                if (size != type.getArguments().size) {
                    DescriptorChecks.checkLocal(descriptor)
                }
                // A non-inner classifier is the outermost level, so it takes every remaining
                // argument and has no outer link.
                return ClassifierArguments(descriptor, type.getArguments().subList(index, type.getArguments().size), null)
            }
            // subList throws if the type has fewer than size arguments.
            val subList: List<TypeArgument> = type.getArguments().subList(index, size)

            val container = descriptor.getContainingDeclaration()
            // Example: with args [A, B, C] and an inner class with one parameter inside a
            // non-inner class with two, this level takes [A] and the recursive call starts at 1
            // and takes [B, C]. A container that is not a ClassifierDescriptor gives a null outer.
            return ClassifierArguments(descriptor, subList, buildOuterTypeArguments(type, container as? ClassifierDescriptor, size))
        }
    }
    // Null and error descriptors produce no arguments.
    return null
}

fun getAllTypeParameters(descriptor: ClassifierDescriptor): List<TypeRef> {
    val declared = descriptor.getDeclaredTypeParameters()

    if (!descriptor.isInner() && descriptor.getContainingDeclaration() !is TypeAliasDescriptor) {
        return declared
    }
    // Type parameters captured from the enclosing declarations
    val fromParents = SequenceOps.toList(SequenceOps.flatMap(SequenceOps.filter(TakeWhileSequence(SequenceOps.drop(SequenceSources.generate(ParentOf, descriptor), 1), IsClassDescriptorPredicate), IsNotDescriptorPredicate), TypeParametersExtractor))
    // A second pass over the same sequence finds the first ClassLikeDescriptor after the
    // classifier itself. That descriptor's type constructor parameters are appended after those
    // taken from type aliases.
    var classLike: ClassLikeDescriptor? = null
    val iterator = SequenceOps.drop(SequenceSources.generate(ParentOf, descriptor), 1).iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (next is ClassLikeDescriptor) {
            classLike = next
            break
        }
    }
    val getTypeParameters = classLike?.getTypeConstructor()?.parameters ?: EmptyList
    // Nothing is inherited, so the declared list is returned as is.
    if (fromParents.isEmpty() && getTypeParameters.isEmpty()) {
        return descriptor.getDeclaredTypeParameters()
    }
    val combined = CollectionOps.plus(fromParents, getTypeParameters)
    val typeParameterRefs = ArrayList<TypeParameterRef>(CollectionSizeUtils.sizeOrDefault(combined, 10))
    // Each inherited parameter is wrapped with the classifier and declared.size. For example, 2
    // declared, 1 from aliases and 3 from the class-like parent give 6 parameters, and the last 4
    // are wrapped.
    for (typeRef in combined) { typeParameterRefs.add(TypeParameterRef(typeRef as TypeRef, descriptor, declared.size)) }
    return CollectionOps.plus(declared, typeParameterRefs)
}
