/*
 * Callable descriptor exposing its original and a substitution that may return null.
 */
package app.descriptors

import types.TypeSubstitution

interface SubstitutableDescriptor: CallableDescriptor {
    fun getOriginal(): SubstitutableDescriptor
    fun substitute(substitutor: TypeSubstitution): SubstitutableDescriptor?
}
