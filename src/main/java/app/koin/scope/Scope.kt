package app.koin.scope

/** Koin's scope. */
typealias Scope = org.koin.core.scope.Scope
