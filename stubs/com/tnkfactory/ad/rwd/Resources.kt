// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's text
// formats; points are shown with grouping separators (1234 -> "1,234").
package com.tnkfactory.ad.rwd

import java.text.NumberFormat
import java.util.Locale

class Resources private constructor() {
    fun formatCurrency(amount: Long): String = NumberFormat.getNumberInstance(Locale.KOREA).format(amount)

    companion object {
        private val instance = Resources()

        @JvmStatic
        fun getResources(): Resources = instance
    }
}
