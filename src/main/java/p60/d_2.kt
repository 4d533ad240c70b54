package p60

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

/** Koin's single instance factory for a short-name definition: one instance, made on first request. */
fun d_2(definition: n60.BeanDefinitionAdapter): InstanceFactory<*> = SingleInstanceFactory(definition.definition)
