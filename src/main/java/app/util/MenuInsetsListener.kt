/*
 * Pads a menu view by its window insets and also builds a table of zeroed counters through d.
 * onApplyWindowInsets sets the top and bottom of the type-519 insets as padding, zeroes the sides
 * and returns the insets unconsumed.
 */
package app.util

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.sentry.DataCategory
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.util.f_2
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * FrgMainMenu 전용 WindowInsets 처리 클래스
 */
class MenuInsetsListener : OnApplyWindowInsetsListener, f_2.a_2 {
    /**
     * Adds one AtomicLong at zero per DiscardReason and DataCategory pair, keyed by getReason()
     * and getCategory(); 3 reasons and 4 categories would give 12 entries if the keys differ.
     */
    override fun d(): Any {
        val map:ConcurrentHashMap<ClientReportKey,AtomicLong> = ConcurrentHashMap<ClientReportKey, AtomicLong>()
        for (reason in DiscardReason.values()) {
            for (category in DataCategory.values()) {
                map.put(ClientReportKey(reason.getReason(), category.getCategory()), AtomicLong(0))
            }
        }
        // The wrapper blocks adding or removing keys, but each AtomicLong stays mutable for
        // counting.
        return Collections.unmodifiableMap<ClientReportKey,AtomicLong>(map)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(519)
        Log.d("FrgMainMenu", "=== 메뉴 전용 WindowInsets ===")
        Log.d("FrgMainMenu", "SystemBars - top: ${systemBars.top}, bottom: ${systemBars.bottom}")

        // 메뉴 전용 패딩 적용
        val topPadding =systemBars.top
        val bottomPadding = systemBars.bottom

        v.setPadding(0, topPadding, 0, bottomPadding)

        Log.d("FrgMainMenu", "메뉴 패딩 적용: top=$topPadding, bottom=$bottomPadding")

        return insets

    }

}
