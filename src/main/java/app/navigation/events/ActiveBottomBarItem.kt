/*
 * Marks the active bottom bar item with nullable flags that default to null; only
 * isRecommandAIPopup is a var, so receivers can change it.
 */
package app.navigation.events

data class ActiveBottomBarItem(val isHome: Boolean? = null,
                               val isRecommandAI: Boolean? = null,
                               var isRecommandAIPopup: Boolean? = null,
                               val isQuareMex: Boolean? = null,
                               val isManager: Boolean? = null,
                               val isMyPage: Boolean? = null)
