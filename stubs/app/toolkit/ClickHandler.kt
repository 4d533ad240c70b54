// Stand-in for the click-through handler type of the Naver ad SDK core (not served by any registry);
// IntentClickHandler and CustomTabsClickHandler in the tree implement it.
package app.toolkit

import android.content.Context

interface ClickHandler {
    fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean
}
