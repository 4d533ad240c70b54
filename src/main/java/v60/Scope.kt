package v60

/** Koin's scope. */
typealias Scope = org.koin.core.scope.Scope
