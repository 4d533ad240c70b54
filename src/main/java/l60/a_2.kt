package l60

/** Koin's component interface under its short name. */
typealias a_2 = org.koin.core.component.KoinComponent
