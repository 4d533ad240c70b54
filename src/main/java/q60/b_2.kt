package q60

/** Koin's log level under its short name. */
typealias b_2 = org.koin.core.logger.Level
