package m60

/** The global Koin context under its short package: the real org.koin.core.context.GlobalContext. */
typealias GlobalContext = org.koin.core.context.GlobalContext
