/*
 * Sizes the items of a span-based grid of native ad slots and works out the container height they
 * need. A slot-based size per item, scaled by its span, seeds an ItemSizeLayout that provides
 * fallback aspect ratios. Slots are fetched through a cache that is cleared whenever the view
 * group's measured size changes. A caller typically runs measureHeight first and passes its result
 * to measureItemSizes. That picks width-driven or height-driven sizing and stores the sizes in
 * itemSizes, whose setter pushes each size into its item.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.mediation.FixedSizeBannerSpec
import callback.GridSpec.GRID_EXPAND
import callback.GridSpec.GRID_HORIZONTAL
import callback.GridSpec.GRID_VERTICAL
import ad.mediation.SlotsType
import android.graphics.Rect
import android.util.SizeF
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.LinearLayout
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import java.lang.ref.WeakReference
import app.toolkit.ContextUtils

internal class NativeAdSlotLayout(
    viewGroup: ViewGroup,
    val slotsType: SlotsType,
    items: List<AssetItem>
) : SpanLayoutTable<AssetItem>(slotsType.bannerSpec, items) {
    /**
     * A weak reference does not keep the view group alive; once it is collected, getSlot returns
     * null for uncached positions and sizeKey becomes "null-null".
     */
    private val viewGroupRef = WeakReference(viewGroup)
    /**
     * The application context is used for dp-to-pixel conversions in the measuring methods.
     */
    private val appContext = viewGroup.context.applicationContext

    /**
     * Padding from the banner spec is converted to pixels once. horizontalSpacing separates span
     * groups in horizontal grids, and verticalSpacing separates spans inside a group.
     */
    val horizontalSpacing = ContextUtils.dpToPixelsInt(viewGroup.context, slotsType.bannerSpec.horizontalPadding)
    val verticalSpacing = ContextUtils.dpToPixelsInt(viewGroup.context, slotsType.bannerSpec.verticalPadding)
    /**
     * Selects between the ratio-solving branch and the rich media branches in measureHeight and
     * measureItemSizes.
     */
    private val isRichMedia = (renderingOptions is FixedSizeBannerSpec)

    /**
     * Holds the last "width-height" measured size seen by getSlot, such as "1080-600", so a change
     * can invalidate the slot cache.
     */
    var sizeKey: String? = null

    var itemSizes: List<SizeF>? = null
        set(value) {
            field = value
            value?.run {
                // Sizes are pushed into items only when the counts match; otherwise the list is
                // stored without updating any item, and null is stored without any push.
                if (items.size == value.size) {
                    items.indices.forEach { i ->
                        items[i].setSize(value[i])
                    }
                }
            }
        }

    val orientation: Int
        get() = when (gridSpec) {
            GRID_HORIZONTAL -> LinearLayout.HORIZONTAL
            GRID_VERTICAL -> LinearLayout.VERTICAL
            // An expanding grid is laid out horizontally, like GRID_HORIZONTAL.
            GRID_EXPAND -> LinearLayout.HORIZONTAL
        }

    /**
     * Maps item position to its created slot; only non-null slots are ever added.
     */
    private val slotViewCache = SparseArray<SlotNativeTemplateView.AspectRatioCase>(items.size)
    /**
     * Each item's slot ratio is scaled by its span size; span 2 with ratio 16x9 gives SizeF(32,
     * 18). Items without a slot get a zero size. These slots are not put into the cache.
     */
    val layout = ItemSizeLayout(renderingOptions,
        items.mapIndexed { i, item ->
            val spanSize = getSpanSize(i)
            val slot = item.createSlot(viewGroup)
            if (slot != null) {
                SizeF(
                    spanSize.toFloat() * slot.ratioWidth,
                    spanSize.toFloat() * slot.ratioHeight
                )
            } else {
                SizeF(0f, 0f)
            }
        })

    /**
     * Returns the length per single span: the layout length for the item's span size (or its span
     * group, in vertical grids) divided by the span size. For example, a length of 300 for span 2
     * gives 150.
     */
    fun getRelativeSize(position: Int): Float {
        val spanSize = getSpanSize(position)
        val spanIndex = getSpanGroupIndex(position)
        return when (gridSpec) {
            GRID_HORIZONTAL -> layout.getSpanLength(spanSize)
            GRID_VERTICAL -> layout.getSpanGroupLength(spanIndex)
            GRID_EXPAND -> layout.getSpanLength(spanSize)
        }.div(spanSize)
    }

    // slots are cached for the current measured size of the view group
    fun getSlot(position: Int): SlotNativeTemplateView.AspectRatioCase? {
        val viewGroup = viewGroupRef.get()
        val size = "${viewGroup?.measuredWidth}-${viewGroup?.measuredHeight}"
        // Any change in measured size drops every cached slot, so slots are recreated for the new
        // size.
        if (size != sizeKey) {
            sizeKey = size
            slotViewCache.clear()
        }
        if (slotViewCache.indexOfKey(position) >= 0) {
            return slotViewCache[position]
        }
        // On a miss, the slot is created and cached. A null result is not cached, so creation is
        // retried on the next call.
        return (viewGroup?.let {
            items[position].createSlot(it)?.also { slot ->
                slotViewCache.append(position, slot)
            }
        })
    }

    /**
     * Reads the cache only: it never creates a slot and never checks sizeKey, so it can return a
     * slot from an older size.
     */
    @Synchronized
    fun peekSlot(position: Int): SlotNativeTemplateView.AspectRatioCase? {
        return if (slotViewCache.indexOfKey(position) >= 0) {
            slotViewCache[position]
        } else null
    }

    @Synchronized
    fun getAspectRatio(position: Int): Float {
        // Templates that are not slot-sized always use the layout's ratio. Slot-sized ones fall
        // back to it when no slot can be created.
        if (!items[position].template.isSlotSized()) {
            return layout.getAspectRatio(position)
        }
        return getSlot(position)?.aspectRatio ?: layout.getAspectRatio(position)
    }

    /**
     * Returns the expected height in pixels, including the parent's padding and the spacing.
     * maxHeight only affects the default rich media branch.
     */
    fun measureHeight(parent: ViewGroup, maxWidth: Int, maxHeight: Int, richMediaPaddingInDp: Rect): Int {
        var extraHeight = 0
        val paddingHorizontal = parent.paddingLeft + parent.paddingRight
        val paddingVertical = parent.paddingTop + parent.paddingBottom
        val actualWidth = maxWidth - paddingHorizontal
        val expectHeight = when (gridSpec) {
            GRID_HORIZONTAL, GRID_EXPAND -> {
                // Solves for a unit span length u so that the span group widths fill the width. A
                // group with span s and ratio r is r*(s*u + (s-1)*verticalSpacing - s*pad) wide.
                // For one group with s=1, r=2, width 1000 and no padding, u=500.
                val contentHeight = if (!isRichMedia) {
                    var sumRatioWeights = 0f
                    var sumRatios = 0f
                    for (spanGroup in 0 until spanGroupCount) {
                        val position = getFirstPositionOfSpanGroup(spanGroup)
                        val span = getSpanSize(position)
                        val ratio = getAspectRatio(position)
                        val paddingDp = if (renderingOptions.shouldShow(spanGroup)) {
                            // The top and bottom padding is converted to pixels and split evenly
                            // across spans with integer division.
                            ContextUtils.dpToPixelsInt(appContext, richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).div(spanCount)
                        } else {
                            0
                        }
                        val spacingPx = span.minus(1) * verticalSpacing
                        sumRatioWeights += (spacingPx - span * paddingDp) * ratio
                        sumRatios += (span * ratio)
                    }
                    // The unit length times spanCount gives the content height; for example, 500 *
                    // 2 spans gives 1000.
                    val actualWidth2 = (actualWidth - horizontalSpacing * (spanGroupCount - 1) - sumRatioWeights) / sumRatios
                    (actualWidth2 * spanCount).toInt()
                } else if (renderingOptions.isFullWidth) {
                    // A full-width item uses its slot height when slot-sized. Otherwise it uses
                    // width divided by ratio, scaled up by spanCount when it covers fewer spans:
                    // width 1000, ratio 2, span 1 of 2 gives 500*2=1000.
                    val height = if (items[0].template.isSlotSized()) {
                        getSlot(0)?.getHeightInPx(parent.context) ?: 0
                    } else {
                        val span = getSpanSize(0)
                        val ratio = layout.getAspectRatio(0)
                        var actualWidth2 = actualWidth / ratio
                        if (span != spanCount) {
                            actualWidth2 *= spanCount.toFloat()
                        }
                        actualWidth2.toInt()
                    }
                    height
                } else if (renderingOptions.isTransparent) {
                    // Transparent rendering takes the tallest slot height; missing slots count as
                    // 0, and no items yields 0.
                    val height = (0 until itemCount).map { i ->
                        val slot = getSlot(i)
                        slot?.getHeightInPx(parent.context) ?: 0
                    }.maxOrNull()
                    height ?: 0
                } else {
                    // The layout's default height is in dp. A positive maxHeight smaller than it
                    // caps the result, while a maxHeight of 0 or below is ignored.
                    val layoutWith = layout.getDefaultHeight()
                    val height = ContextUtils.dpToPixelsInt(appContext, layoutWith)
                    extraHeight = if (maxHeight in 1 until height) {
                        maxHeight
                    } else {
                        height
                    }
                    extraHeight
                }
                contentHeight + paddingVertical + verticalSpacing * (spanCount - 1)
            }

            // Sums each span group's height, width divided by ratio, then adds padding and the
            // spacing between groups.
            GRID_VERTICAL -> {
                var length = 0
                for (spanGroup in 0 until spanGroupCount) {
                    val position = getFirstPositionOfSpanGroup(spanGroup)
                    val spacingPx = horizontalSpacing
                    val extraWidthInDp = if (renderingOptions.shouldShow(spanGroup)) {
                        ContextUtils.dpToPixelsInt(appContext, richMediaPaddingInDp.left + richMediaPaddingInDp.right)
                    } else {
                        0
                    }
                    val widthForImageInPix = actualWidth - extraWidthInDp
                    val widthList = distributeSpace(widthForImageInPix)
                    // The span index serves as the start boundary into the cumulative list from
                    // distributeSpace. The end boundary is at index plus span size.
                    val fullWidth = getSpanIndex(position)
                    val innerWidth = getSpanSize(position)
                    val ratio = getAspectRatio(position)
                    // A full-span group takes the whole width, without the rich media padding
                    // subtracted.
                    val boundWith = if (innerWidth == spanCount) {
                        actualWidth.toFloat()
                    } else {
                        (widthList[fullWidth + innerWidth] - widthList[fullWidth]) - (spacingPx * (spanCount - 1)).toFloat().div(spanCount)
                    }
                    val heightInPx = boundWith / ratio
                    length += heightInPx.toInt()
                }
                val height = (length.plus(paddingVertical))
                val spacingPx = verticalSpacing
                height + (spacingPx * (spanGroupCount - 1))
            }
        }
        return expectHeight
    }

    /**
     * Folds lcmScaled over the list; for [1500, 2000] it returns 6000. An empty list throws
     * because input[0] is read first.
     */
    fun lcmOf(input: List<Long>): Long {
        var longValueOfLcm = input[0]
        val size = input.size
        for (index in 1 until size) {
            val element = input[index]
            longValueOfLcm = lcmScaled(longValueOfLcm, element)
        }
        return longValueOfLcm
    }

    /**
     * Euclid's recursion: gcd(1500, 2000) goes to gcd(2000, 1500), then gcd(1500, 500), and
     * returns 500. A zero b throws on the remainder.
     */
    fun gcd(a: Long, b: Long): Long {
        val r = a % b
        return if (r == 0L) b else gcd(b, r)
    }

    fun lcmScaled(a: Long, b: Long): Long {
        // Dividing before multiplying keeps the intermediate smaller: 2000 / 500 * 1500 = 6000.
        return b / gcd(a, b) * a
    }

    /**
     * Splits the space, rounded down to an even number, into [spanCount] parts and
     * returns the cumulative part boundaries, starting with 0.
     */
    fun distributeSpace(totalSpace: Int): List<Int> {
        // Worked example with totalSpace 11 and spanCount 3: it is evened to 10, so w=3 and
        // diff=1. Only the third step passes the check, giving part sizes [3, 3, 4] and the result
        // [0, 3, 6, 10], which has spanCount + 1 entries.
        val evenSpace = if (totalSpace % 2 != 0) {
            totalSpace - 1
        } else totalSpace
        val w = (evenSpace.toFloat() / spanCount).toInt()
        val diff = evenSpace % spanCount
        var nextSpacing = 0
        // Only the list's length matters here; its zero values are ignored by mapIndexed.
        return MutableList(spanCount) {
            0
        }.mapIndexed { _, _ ->
            var nextSize = w
            nextSpacing += diff
            // the remainder is handed out one pixel at a time
            if (nextSpacing > 0 && spanCount - nextSpacing < diff) {
                nextSize += 1
                nextSpacing -= spanCount
            }
            nextSize
        }.runningFold(0) { acc: Int, si: Int ->
            (acc + si)
        }
    }

    /**
     * Non-rich media sizes by width when height is unbounded (-1) or the expected height fits, and
     * by height otherwise. Rich media always sizes vertical grids by width. Horizontal and
     * expanding rich media grids are sized by height, using expectedHeight when maxHeight is -1.
     */
    fun measureItemSizes(parent: ViewGroup, maxWidth: Int, maxHeight: Int, expectedHeight: Int, richMediaPaddingInDp: Rect): List<SizeF> {
        val paddingHorizontal = parent.paddingLeft + parent.paddingRight
        val paddingVertical = parent.paddingTop + parent.paddingBottom
        val actualWidth = maxWidth - paddingHorizontal
        if (!isRichMedia) {
            return if (maxHeight == -1 || expectedHeight <= maxHeight) {
                computeSizesByWidth(actualWidth, richMediaPaddingInDp)
            } else {
                computeSizesByHeight(maxHeight - paddingVertical, actualWidth, richMediaPaddingInDp)
            }
        }
        return when (gridSpec) {
            GRID_HORIZONTAL -> {
                computeSizesByHeight(
                    (if (maxHeight == -1) expectedHeight else maxHeight) - paddingVertical,
                    actualWidth,
                    richMediaPaddingInDp
                )
            }

            GRID_VERTICAL -> {
                computeSizesByWidth(actualWidth, richMediaPaddingInDp)
            }

            GRID_EXPAND -> {
                computeSizesByHeight(
                    (if (maxHeight == -1) expectedHeight else maxHeight) - paddingVertical,
                    actualWidth,
                    richMediaPaddingInDp
                )
            }
        }
    }

    /**
     * Returns the sizes and also stores them in itemSizes. In transparent rendering, each slot's
     * dp size converted to pixels is used when every slot exists; a missing slot breaks the loop
     * and the grid computation runs instead.
     */
    fun computeSizesByWidth(totalWidth: Int, richMediaPaddingInDp: Rect): List<SizeF> {
        // use the slots' own sizes when every slot is available
        if (renderingOptions.isTransparent) {
            val templateResult = mutableListOf<SizeF>()
            for (position in 0 until itemCount) {
                getSlot(position)?.also { slot ->
                    val templateWidth = ContextUtils.dpToPixels(appContext, slot.ratioWidth)
                    val templateHeight = ContextUtils.dpToPixels(appContext, slot.ratioHeight)
                    templateResult.add(
                        SizeF(
                            templateWidth,
                            templateHeight
                        )
                    )
                } ?: break
            }
            if (templateResult.size == itemCount) {
                itemSizes = templateResult
                return templateResult
            }
        }
        // Uses the same unit-length solution as measureHeight. Each item is then span*u +
        // (span-1)*verticalSpacing high and ratio times that wide; u=500, span 1 and ratio 2 give
        // 1000x500.
        val itemSizes = when (gridSpec) {
            GRID_HORIZONTAL, GRID_EXPAND -> {
                var sumRatioWeights = 0f
                var sumRatios = 0f
                for (spanGroup in 0 until spanGroupCount) {
                    val position = getFirstPositionOfSpanGroup(spanGroup)
                    val span = getSpanSize(position)
                    val ratio = getAspectRatio(position)
                    val paddingDp = if (renderingOptions.shouldShow(spanGroup)) {
                        ContextUtils.dpToPixelsInt(appContext, richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).div(spanCount)
                    } else {
                        0
                    }
                    val spacingPx = span.minus(1) * verticalSpacing
                    sumRatioWeights += (spacingPx - span * paddingDp) * ratio
                    sumRatios += (span * ratio)
                }

                val actualWidth2 = (totalWidth - horizontalSpacing * (spanGroupCount - 1) - sumRatioWeights) / sumRatios
                val itemSizes = List(itemCount) { position ->
                    val span = getSpanSize(position)
                    val ratio = getAspectRatio(position)
                    val spanGroup = getSpanGroupIndex(position)
                    // For padded groups the total padding is spread across spans, which amounts to
                    // u minus padding/spanCount.
                    val innerWidth = if (renderingOptions.shouldShow(spanGroup)) {
                        val paddingDp = ContextUtils.dpToPixelsInt(appContext, richMediaPaddingInDp.top + richMediaPaddingInDp.bottom)
                        (spanCount * actualWidth2 - paddingDp) / spanCount
                    } else {
                        actualWidth2
                    }

                    val height = span * innerWidth + verticalSpacing * (span - 1)
                    val width = ratio * height
                    SizeF(width, height)
                }
                itemSizes
            }

            // Each item's width comes from the distributeSpace boundaries, less its share of the
            // spacing; full-span items take totalWidth. Its height is width / ratio.
            GRID_VERTICAL -> {
                val itemSizes2 = List(itemCount) { position ->
                    val fullWidth = getSpanIndex(position)
                    val span = getSpanSize(position)
                    val spanGroup = getSpanGroupIndex(position)
                    val ratio = getAspectRatio(position)
                    val paddingDp = if (renderingOptions.shouldShow(spanGroup)) {
                        ContextUtils.dpToPixelsInt(appContext, richMediaPaddingInDp.left + richMediaPaddingInDp.right)
                    } else {
                        0
                    }

                    val allSpaces = distributeSpace(totalWidth - paddingDp)

                    val width = if (span == spanCount) {
                        totalWidth.toFloat()
                    } else {
                        allSpaces[fullWidth + span] - allSpaces[fullWidth] - (horizontalSpacing * (spanCount - 1)).toFloat().div(spanCount)
                    }

                    val height = width / ratio

                    SizeF(width, height)
                }
                itemSizes2
            }
        }
        this.itemSizes = itemSizes
        return itemSizes
    }

    /**
     * Mirrors computeSizesByWidth, but fits the sizes to an available height. It shares the same
     * transparent-slot shortcut and also stores its result in itemSizes.
     */
    fun computeSizesByHeight(totalHeight: Int, totalWidth: Int, richMediaPaddingInDp: Rect): List<SizeF> {
        // use the slots' own sizes when every slot is available
        if (renderingOptions.isTransparent) {
            val templateResult = mutableListOf<SizeF>()
            for (position in 0 until itemCount) {
                getSlot(position)?.also { slot ->
                    val templateWidth = ContextUtils.dpToPixels(appContext, slot.ratioWidth)
                    val templateHeight = ContextUtils.dpToPixels(appContext, slot.ratioHeight)
                    templateResult.add(
                        SizeF(
                            templateWidth,
                            templateHeight
                        )
                    )
                } ?: break
            }
            if (templateResult.size == itemCount) {
                itemSizes = templateResult
                return templateResult
            }
        }

        val itemSizes = when (gridSpec) {
            // Each item's height comes from splitting totalHeight, minus padding, into span
            // boundaries, and full-span items take totalHeight. Its width is the whole width for
            // full-width rendering, otherwise height times ratio.
            GRID_HORIZONTAL, GRID_EXPAND -> {
                val itemSizes2 = List(itemCount) { position ->
                    val fullWidth = getSpanIndex(position)
                    val span = getSpanSize(position)
                    val spanGroup = getSpanGroupIndex(position)
                    val ratio = getAspectRatio(position)
                    val paddingDp = richMediaPaddingInDp.top + richMediaPaddingInDp.bottom
                    val extraHeight = if (renderingOptions.shouldShow(spanGroup)) {
                        ContextUtils.dpToPixelsInt(appContext, paddingDp)
                    } else {
                        0
                    }

                    val allSpaces = distributeSpace(totalHeight - extraHeight)
                    val height = if (span == spanCount) {
                        totalHeight.toFloat()
                    } else {
                        allSpaces[fullWidth + span] - allSpaces[fullWidth] - (verticalSpacing * (spanCount - 1)).toFloat().div(spanCount)
                    }

                    val width = if (renderingOptions.isFullWidth) {
                        totalWidth.toFloat()
                    } else {
                        height * ratio
                    }
                    SizeF(width, height)
                }
                itemSizes2
            }

            GRID_VERTICAL -> {
                var heights = 0L
                var nextSpacing = 0L
                // ratios are scaled by 1000 and brought to their least common multiple to limit float errors
                val ratioLcm = (0 until spanGroupCount).map {
                    val position = getFirstPositionOfSpanGroup(it)
                    getAspectRatio(position) * 1000
                }.map {
                    it.toLong()
                }.let {
                    lcmOf(it)
                }

                for (spanGroup in 0 until spanGroupCount) {
                    val position = getFirstPositionOfSpanGroup(spanGroup)
                    val span = getSpanSize(position)
                    val ratio = getAspectRatio(position)
                    // ratioLcm / (ratio*1000) times 1000 equals ratioLcm / ratio. For ratio 1.5
                    // that is 6 / 1.5... precisely 6000 / 1500 = 4, so scaled is 4000.
                    val dividended: Long = ratioLcm / (ratio * 1000).toLong()
                    val paddingDp = if (renderingOptions.shouldShow(spanGroup)) {
                        ContextUtils.dpToPixelsInt(appContext, richMediaPaddingInDp.left + richMediaPaddingInDp.right).div(spanCount)
                    } else {
                        0
                    }
                    val scaled = 1000 * dividended
                    val spacingPx = (span - 1) * horizontalSpacing
                    // The group heights (s*u + (s-1)*spacing - s*pad) / r must sum to totalHeight
                    // minus the gaps. After multiplying by ratioLcm, heights collects the u
                    // coefficients and nextSpacing collects the constant terms.
                    nextSpacing += (spacingPx - span * paddingDp) * scaled
                    heights += scaled * span
                }
                val heightOfMediaHolderWithSpacing = (totalHeight - (verticalSpacing * (spanGroupCount - 1))) * ratioLcm - nextSpacing
                // This is the solved unit width u for one span.
                val avgWidthWithSpacing = heightOfMediaHolderWithSpacing.toFloat().div(heights)
                val itemSizes2 = List(itemCount) { position ->
                    val span = getSpanSize(position)
                    val ratio = getAspectRatio(position)
                    val spanGroup = getSpanGroupIndex(position)
                    val innerWidth = if (renderingOptions.shouldShow(spanGroup)) {
                        val paddingDp = ContextUtils.dpToPixelsInt(appContext, richMediaPaddingInDp.left + richMediaPaddingInDp.right)
                        (spanCount * avgWidthWithSpacing - paddingDp) / spanCount
                    } else {
                        avgWidthWithSpacing
                    }
                    // The item width spans its units plus the spacing between them; the height
                    // follows from the ratio.
                    val width = innerWidth * span + ((span - 1) * horizontalSpacing)
                    val height = width / ratio

                    SizeF(width, height)
                }
                itemSizes2
            }
        }
        this.itemSizes = itemSizes
        return itemSizes
    }

    companion object {
        /**
         * Both functions have empty bodies, so calling them has no effect.
         */
        @JvmStatic
        fun noOpInit() {
        }

        @JvmStatic
        fun noOp() {
        }
    }
}
