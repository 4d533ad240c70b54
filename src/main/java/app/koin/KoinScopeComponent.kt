/*
 * Extends KoinComponent with a scope property that each implementer must supply.
 */
package app.koin

import v60.Scope

interface KoinScopeComponent: KoinComponent {
    val scope: Scope
}
