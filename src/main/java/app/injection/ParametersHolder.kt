package app.injection

/** Koin's definition parameters. */
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
