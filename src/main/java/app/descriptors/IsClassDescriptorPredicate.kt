/*
 * Predicate that holds only for TypeAliasDescriptor instances, whatever else is passed.
 */
package app.descriptors

object IsClassDescriptorPredicate : (DeclarationDescriptor) -> Boolean {
    override fun invoke(descriptor: DeclarationDescriptor): Boolean = descriptor is TypeAliasDescriptor
}
