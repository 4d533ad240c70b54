package n60

/** Koin's definition kind (Singleton, Factory, Scoped) under its short name. */
typealias c_2 = org.koin.core.definition.Kind
