/*
 * Sizes and spaces each grid item of a RecyclerView from the slot layout, then paints a row of
 * page indicator dots over it. getItemOffsets reads item sizes, spacing and span positions from
 * slotGrid and splits the spacing between neighbours. onDrawOver draws one inactive dot per
 * adapter item, then one active dot over the remembered position. Both passes share one Paint
 * whose color is switched between them.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SizeF
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.ThemeMode
import callback.isDarkThemeAllowed
import ad.mediation.IndicatorSizeHelper
import ad.mediation.SlotsType
import ad.mediation.UltraPlaceholderStyleProvider
import com.tellania.app.R

/**
 * 배너 페이지 인디케이터 위젯을 렌더링하는 recyclerview ItemDecoration입니다.
 */
internal class IndicatorItemDecoration(
    private val slotGrid: NativeAdSlotLayout,
    private val resolvedTheme: ThemeMode = ThemeMode.SYSTEM,
) : RecyclerView.ItemDecoration() {

    /**
     * Taken once at construction; onDrawOver only draws indicators when its banner spec is an
     * IndicatorSizeHelper.
     */
    private val renderingOptions: SlotsType = slotGrid.slotsType

    /**
     * Reused for inactive and active dots; onDrawOver sets the color before each pass, so the
     * order of those assignments matters.
     */
    private val dotPaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Starts at -1 and is only updated while the list is idle, so during a scroll the active dot
     * stays where the last idle frame left it.
     */
    private var activeIndex: Int = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Cleared first so every early return leaves the item with no extra spacing.
        outRect.setEmpty()
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) return
        // Without computed item sizes the item gets neither offsets nor a new size; positions past
        // the list get a 0x0 size.
        val itemSizes = slotGrid.getItemSizes() ?: return
        val horizontalSpacing = slotGrid.getHorizontalSpacing()
        val verticalSpacing = slotGrid.getVerticalSpacing()
        val ultraPlaceholderSpanIndex = slotGrid.getSpanDirection()
        val ultraPlaceholderSpanCount = slotGrid.getSpanCount()
        val ultraPlaceholderSpanGroupCount = slotGrid.getSpanGroupCount()

        val startSpanIndex = slotGrid.getSpanIndex(adapterPosition)
        val spanSize = slotGrid.getSpanSize(adapterPosition)
        val spanGroupIndex = slotGrid.getSpanGroupIndex(adapterPosition)

        val itemSize = if (adapterPosition in itemSizes.indices) {
            itemSizes[adapterPosition]
        } else {
            SizeF(0f, 0f)
        }

        // Each item takes a share of the spacing by its position: with spacing 12 across 3 groups,
        // group 0 gets right 8, group 1 left 4 and right 4, group 2 left 8, so each gap between
        // neighbours totals 12. Integer division truncates remainders, and other span directions
        // leave the rect empty.
        when (ultraPlaceholderSpanIndex) {
            UltraPlaceholderStyleProvider.SPAN_INDEX_COLUMN,
            UltraPlaceholderStyleProvider.SPAN_INDEX_HALF,
            -> {
                outRect.left =
                    (horizontalSpacing * spanGroupIndex) / ultraPlaceholderSpanGroupCount
                outRect.right =
                    (horizontalSpacing * (ultraPlaceholderSpanGroupCount - (spanGroupIndex + 1))) / ultraPlaceholderSpanGroupCount
                outRect.top =
                    (verticalSpacing * startSpanIndex) / ultraPlaceholderSpanCount
                // Bottom counts the spans after the item's last one: with spanCount 4, start 1,
                // spanSize 2 and spacing 8, top is 8*1/4=2 and bottom is 8*(4-3)/4=2.
                outRect.bottom = verticalSpacing * (
                        ultraPlaceholderSpanCount - (startSpanIndex + spanSize - 1 + 1)
                        ) / ultraPlaceholderSpanCount
            }

            // Same split as the column case with the axes swapped: spans run horizontally and
            // groups vertically.
            UltraPlaceholderStyleProvider.SPAN_INDEX_ROW -> {
                outRect.left =
                    (horizontalSpacing * startSpanIndex) / ultraPlaceholderSpanCount
                outRect.right = horizontalSpacing * (
                        ultraPlaceholderSpanCount - (startSpanIndex + spanSize - 1 + 1)
                        ) / ultraPlaceholderSpanCount
                outRect.top =
                    (verticalSpacing * spanGroupIndex) / ultraPlaceholderSpanGroupCount
                outRect.bottom =
                    (verticalSpacing * (ultraPlaceholderSpanGroupCount - (spanGroupIndex + 1))) / ultraPlaceholderSpanGroupCount
            }
            else -> Unit
        }

        // The view's layout size is also forced to the computed item size, dropping fractions.
        val layoutParams = view.layoutParams
        layoutParams.width = itemSize.width.toInt()
        layoutParams.height = itemSize.height.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val bannerSpec = renderingOptions.getBannerSpec()
        if (bannerSpec !is IndicatorSizeHelper) return
        val adapter = parent.adapter ?: return
        val positionCount = adapter.itemCount
        // A single item or an empty adapter shows no indicator.
        if (positionCount <= 1) return
        val context = parent.context
        val fullIndicatorSize = IndicatorSizeHelper.getIndicatorSize(context).toFloat()
        val interval =
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__space_between_indicator)
                .toFloat()

        val startX = getCenteredStartX(parent, bannerSpec, positionCount)
        val centerY: Float = getIndicatorY(parent, bannerSpec)

        @ColorRes val inactiveColorResId = if (context.isDarkThemeAllowed(resolvedTheme)) {
            com.naver.gfpsdk.mediation.nda.R.color.gfp__ad__recycler_view_inactive_indicator_color_dark
        } else {
            com.naver.gfpsdk.mediation.nda.R.color.gfp__ad__recycler_view_inactive_indicator_color_light
        }
        // Inactive dots are drawn for every position first, each step being dot size plus
        // interval, so the active dot later paints on top of one of them.
        dotPaint.color = context.getColor(inactiveColorResId)
        var dotPositionX = startX
        repeat(positionCount) {
            c.drawCircle(dotPositionX, centerY, fullIndicatorSize / 2, dotPaint)
            dotPositionX += fullIndicatorSize + interval
        }

        // Without a GridLayoutManager only the inactive dots are drawn.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return

        @ColorRes val activeColorResId = if (context.isDarkThemeAllowed(resolvedTheme)) {
            com.naver.gfpsdk.mediation.nda.R.color.gfp__ad__recycler_view_active_indicator_color_dark
        } else {
            com.naver.gfpsdk.mediation.nda.R.color.gfp__ad__recycler_view_active_indicator_color_light
        }
        dotPaint.color = context.getColor(activeColorResId)

        if (parent.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            activeIndex = layoutManager.findFirstVisibleItemPosition()
        }
        // Uses the same step as the inactive row so the active dot lands on the dot for
        // activeIndex.
        val activeDotPositionX = startX + (fullIndicatorSize + interval) * activeIndex
        c.drawCircle(activeDotPositionX, centerY, fullIndicatorSize / 2, dotPaint)
    }

    /**
     * 인디케이터 전체 너비를 기준으로 가운데 정렬된 시작 X 좌표를 계산합니다.
     */
    fun getCenteredStartX(
        parent: RecyclerView,
        renderingOptions: IndicatorSizeHelper,
        positionCount: Int,
    ): Float {
        val context = parent.context
        val indicatorSize =
            IndicatorSizeHelper.getIndicatorSize(context) * positionCount
        val indicatorSpacing =
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__space_between_indicator)
        val gapCount = (positionCount - 1).coerceAtLeast(0)
        val indicatorWidth = indicatorSize + (indicatorSpacing * gapCount)
        // Row width is dot size times count plus one spacing per gap: size 6, count 3, spacing 4
        // gives 26, which in a 100 pixel view starts at (100-26)/2=37.
        return (parent.width - indicatorWidth) / 2f
    }

    fun getIndicatorY(
        parent: RecyclerView,
        renderingOptions: IndicatorSizeHelper,
    ): Float {
        val context = parent.context
        val scrollY = parent.paddingBottom
        val indicatorMargin =
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__indicator_top_margin)
        val indicatorSize =
            IndicatorSizeHelper.getIndicatorSize(context)
        // Equals height - paddingBottom + margin + size/2, placing the row inside the bottom
        // padding with its top edge margin below the content area: height 300, padding 40, size 8,
        // margin 10 gives 274.
        return parent.height - (indicatorSize / 2f + (scrollY - (indicatorSize + indicatorMargin)))
    }
}
