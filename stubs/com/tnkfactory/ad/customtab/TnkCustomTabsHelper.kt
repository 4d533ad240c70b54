// Stand-in for the TNK offerwall SDK's Custom Tabs helper (not in the tree and not served here): the
// package of a browser that supports Custom Tabs, as androidx.browser's CustomTabsClient finds it
// (null when there is none).
package com.tnkfactory.ad.customtab

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

object TnkCustomTabsHelper {
    @JvmStatic
    fun getPackageNameToUse(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
