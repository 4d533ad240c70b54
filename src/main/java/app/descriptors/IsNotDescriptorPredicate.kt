/*
 * Predicate that holds for any descriptor that is not a CallableDescriptor.
 */
package app.descriptors

object IsNotDescriptorPredicate : (DeclarationDescriptor) -> Boolean {
    override fun invoke(descriptor: DeclarationDescriptor): Boolean = descriptor !is CallableDescriptor
}
