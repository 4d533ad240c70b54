/*
 * Function object whose behavior is chosen by id. Id 0 builds a stub class for a class request,
 * and any other id declares a function signature on a scope. target and input are cast inside each
 * branch, so a mismatched pair throws ClassCastException.
 */
package app.descriptors

import collect.CollectionOps
import signatures.Qualifiers
import signatures.SignatureBuilder
import signatures.TypeQualifiers

class ClassDescriptorLambda(val target: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (id) {
        0 -> {
            val owner = target as InternalPricing
            val request = input as InternalPricing.ClassRequest
            val classId = request.classId
            // counts holds type parameter counts, first for this class and then for each outer
            // class going outward. For example, for Outer.Inner with counts [2, 1], Inner gets 2
            // and Outer is requested with [1].
            val counts: List<Int> = request.typeParametersCounts
            // Local classes cannot be resolved here, so the request fails at once.
            if (classId.isLocal) throw UnsupportedOperationException("Unresolved local class: $classId")
            val outer = classId.getOuterClassId()
            // Nested classes hang off their outer class, top-level ones off their package fragment
            val container: ClassifierOwner = if (outer != null) owner.getClassifier(outer, CollectionOps.dropFirst(counts)) else owner.packageFragments.invoke(classId.packageFqName)
            // isInner is true whenever the relative name has a parent, that is, whenever the class
            // is nested.
            val isInner = !classId.relativeClassName.parent().isRoot()
            // If counts is empty, the stub gets zero type parameters.
            InternalPricing.StubClass(owner.storage, container, classId.getShortClassName(), isInner, CollectionOps.firstOrNull(counts) ?: 0)
        }
        else -> {
            val name = target as String
            val scope = input as SignatureBuilder.ClassScope.FunctionScope
            // The else branch adds two parameters and a return type, all named by target.
            scope.parameter(name, arrayOf<TypeQualifiers>(Qualifiers.PARAM))
            scope.parameter(name, arrayOf<TypeQualifiers>(Qualifiers.PARAM))
            scope.returns(name, Qualifiers.RETURN)
            Unit
        }
    }
}
