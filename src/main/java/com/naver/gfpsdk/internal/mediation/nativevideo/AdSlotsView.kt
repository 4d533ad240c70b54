/*
 * Supplies the default slots view by inflating a fixed layout and handing its RecyclerView and
 * GridLayout to SlotsView; Factory builds it from a context and a resolved theme.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import ad.ThemeMode
import com.naver.gfpsdk.mediation.nda.R

internal class AdSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resolvedTheme: ThemeMode = ThemeMode.SYSTEM,
) : SlotsView(context, attrs, defStyleAttr, resolvedTheme) {

    /**
     * Lets callers create this view through SlotsViewFactory without knowing the concrete class;
     * attrs and defStyleAttr keep their defaults.
     */
    class Factory : SlotsViewFactory {
        override fun create(context: Context, resolvedTheme: ThemeMode) =
            AdSlotsView(context, resolvedTheme = resolvedTheme)
    }

    override val recyclerView: RecyclerView
    override val gridLayout: GridLayout

    init {
        // The layout must be inflated before the findViewById calls below, because both non-null
        // overrides are assigned from views inside it.
        inflate(context, R.layout.gfp__ad__slots_view, this)

        recyclerView = findViewById(R.id.recycler_view)
        gridLayout = findViewById(R.id.gfp_ad__ad_slot_grid_view)
    }
}
