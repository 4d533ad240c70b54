/*
 * Wraps a Koin BeanDefinition built from positional arguments; a() reads its primary type back.
 */
package n60

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Adapter that builds the real [BeanDefinition] (with no type qualifier) from the short-name call. */
class BeanDefinitionAdapter(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    definition: (Scope, ParametersHolder) -> Any?,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
) {
    /**
     * The null qualifier means the definition is told apart only by its types and scope, not by a
     * name.
     */
    @JvmField val definition: BeanDefinition<Any?> =
        BeanDefinition(scopeQualifier, primaryType, null, definition, kind, secondaryTypes)

    /** The definition's primary type. */
    fun a(): KClass<*> = definition.primaryType
}
