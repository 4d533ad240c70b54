package p60

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory

/** Koin's factory instance factory for a short-name definition: a new instance on every request. */
@Suppress("UNUSED_PARAMETER")
fun a_2(definition: n60.BeanDefinitionAdapter, flags: Int = 0): InstanceFactory<*> = FactoryInstanceFactory(definition.definition)
