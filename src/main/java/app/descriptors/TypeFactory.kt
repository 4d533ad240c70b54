/*
 * Factory that builds a descriptor from a type substitution.
 */
package app.descriptors

import types.TypeSubstitution

interface TypeFactory<T: DescriptorBase> { fun create(substitution: TypeSubstitution): T }
