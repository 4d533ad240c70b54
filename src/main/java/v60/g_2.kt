package v60

/** Koin's scope under its short name. */
typealias g_2 = org.koin.core.scope.Scope
