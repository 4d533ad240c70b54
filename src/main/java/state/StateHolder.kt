/*
 * Holds two ErrorAction values, each created with null: one for a service and one for a service
 * predicate.
 */
package state

import service.AdsService
import action.ErrorAction

class StateHolder(){
    val states = ErrorAction<AdsService>(null)
    val filters = ErrorAction<(AdsService) -> Boolean>(null)
}
