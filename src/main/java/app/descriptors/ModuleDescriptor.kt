/*
 * Module view that resolves packages and sub-packages by name, looks up capabilities by typed key,
 * and lists expected-by modules and built-ins.
 */
package app.descriptors

import builtins.MemberScope
import names.FqName
import names.Name

interface ModuleDescriptor: DeclarationDescriptor {
    fun getPackage(fqName: FqName): PackageViewDescriptor
    fun getSubPackagesOf(fqName: FqName, nameFilter: Function1<Name, Boolean>): Collection<FqName>
    fun <T> getCapability(capability: NamedTypeKey<T>): T?
    fun shouldSeeInternalsOf(targetModule: ModuleDescriptor): Boolean
    fun getExpectedByModules(): List<ModuleDescriptor>
    fun getBuiltIns(): MemberScope
}
