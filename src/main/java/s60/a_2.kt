package s60

/** Koin's definition parameters under their short name. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
