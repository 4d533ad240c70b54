/*
 * Selects a menu by its Int number; isAfterMove defaults to true unless passed.
 */
package app.navigation.events

data class MainSelectMenuNumber(val menuNumber: Int,
                                val isAfterMove:Boolean = true)
