/*
 * Function object that dispatches on id. Id 0 creates a PackageFragmentImpl for the target's
 * module and the given FqName, and other ids declare a parameter on a function scope.
 */
package app.descriptors

import impl.PackageFragmentImpl
import names.FqName
import signatures.Qualifiers
import signatures.SignatureBuilder
import signatures.TypeQualifiers

class PackageFragmentLambda(val target: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (id) {
        0 -> PackageFragmentImpl((target as InternalPricing).module, input as FqName)
        else -> {
            val name = target as String
            val scope = input as SignatureBuilder.ClassScope.FunctionScope
            // Adds one parameter, named by target, that carries three PARAM qualifiers.
            scope.parameter(name, arrayOf<TypeQualifiers>(Qualifiers.PARAM, Qualifiers.PARAM, Qualifiers.PARAM))
            Unit
        }
    }
}
