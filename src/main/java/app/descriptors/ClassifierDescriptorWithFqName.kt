/*
 * Classifier owner that also reports its qualified name, module and inner-class scope.
 */
package app.descriptors

import names.FqName
import scopes.UnsubstitutedScope

interface ClassifierDescriptorWithFqName: ClassifierOwner{
    fun getFqName(): FqName
    fun getModule(): ModuleDescriptor
    fun getUnsubstitutedInnerClassesScope(): UnsubstitutedScope
}
