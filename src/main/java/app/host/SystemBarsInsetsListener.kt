/*
 * Stateless handler for four roles: calls c() on the received value, casts mapped input to
 * Payload, matches focused views, and pads views for the system bars.
 */
package app.host

import android.view.View
import app.viewtree.WindowInsetsCompat
import app.viewtree.WindowInsetsListener
import com.naver.ads.internal.video.fc_2
import com.naver.ads.internal.video.ug_2
import mapping.Mapper
import payload.Payload

class SystemBarsInsetsListener : ViewMatcher, WindowInsetsListener, fc_2<Any?>, Mapper {

    override fun a(value: Any?) {
        (value as ug_2.a_2).c()
    }

    override fun apply(value: Any?): Any? {
        return value as Payload
    }

    override fun matches(view: View): Boolean {
        return view.hasFocus()
    }

    override fun applySystemBarsPadding(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // 519 is the system bars type mask.
        val bars = insets.impl.getInsets(519)
        // Top and bottom padding are replaced, not added, so repeat calls don't accumulate; e.g.
        // padding (8,0,8,0) with bars top 63 and bottom 126 becomes (8,63,8,126).
        view.setPadding(
            /* left = */ view.paddingLeft,
            /* top = */ bars.top,
            /* right = */ view.paddingRight,
            /* bottom = */ bars.bottom
        )
        return insets
    }
}
