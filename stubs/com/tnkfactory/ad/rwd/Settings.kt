// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's stored
// settings; isMultiJoinMessage is the day of year on which the multi-join message was hidden (0:
// never), read from the SDK's preferences.
package com.tnkfactory.ad.rwd

import android.content.Context

object Settings {
    private const val PREFS = "tnk_settings"
    private const val KEY_MULTI_JOIN_MESSAGE = "multi_join_message"

    @JvmStatic
    fun isMultiJoinMessage(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_MULTI_JOIN_MESSAGE, 0)

}
