/*
 * Maps a type alias descriptor to a sequence of its type parameters; any other descriptor fails
 * the cast.
 */
package app.descriptors

import collect.CollectionOps

object TypeParametersExtractor : (DeclarationDescriptor) -> Any
{
    override fun invoke(descriptor: DeclarationDescriptor): Any = CollectionOps.asSequence((descriptor as TypeAliasDescriptor).getTypeParameters())
}
