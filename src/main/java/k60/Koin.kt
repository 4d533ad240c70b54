package k60

/** The Koin container under its short name: the real org.koin.core.Koin. */
typealias Koin = org.koin.core.Koin
