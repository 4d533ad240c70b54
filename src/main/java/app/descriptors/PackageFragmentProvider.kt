/*
 * Supplies package fragments for a qualified package name and lists sub-packages that match a name
 * filter.
 */
package app.descriptors

import markers.ExposedApi
import names.FqName
import names.Name

interface PackageFragmentProvider {
    @ExposedApi
    fun getPackageFragments(fqName: FqName): List<ClassifierDescriptorWithFqName>
    fun getSubPackagesOf(fqName: FqName, nameFilter: Function1<Name, Boolean>): Collection<FqName>
}
