/*
 * Shows a list of ad slots inside one of two containers: a RecyclerView driven by a
 * GridLayoutManager, or a GridLayout holding one template view per slot. The container is picked
 * by the slot type's banner spec. setSlots applies padding, builds a NativeAdSlotLayout, shows one
 * container and fills it, and keeps the returned ViewObserver only while some slot still has
 * unfired viewable or impression trackers. onMeasure then asks that NativeAdSlotLayout for the
 * required height and per-item sizes and writes them into the children's layout params. reset
 * undoes everything setSlots set up, so the view can be filled again.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import com.tellania.app.R
import com.naver.ads.AdsLog
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import ad.ThemeMode
import ad.NativeMediaOptions
import ad.mediation.BannerSpec
import ad.mediation.FixedSizeBannerSpec
import ad.mediation.HorizontalAdComponent
import ad.mediation.IndicatorSizeHelper
import ad.mediation.Orientation
import mediation.SlotsContainer
import ad.mediation.SlotsType
import ad.mediation.TrackerSender
import app.toolkit.ClickHandler
import app.toolkit.ViewMeasureUtils
import viewobserver.ObserverContextCallback
import viewobserver.ViewObserver

internal abstract class SlotsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private val resolvedTheme: ad.ThemeMode = ad.ThemeMode.SYSTEM
) : FrameLayout(context, attrs, defStyleAttr), SlotsContainer {
  /**
   * Provided by subclasses; setSlots hides both containers and then shows only one of these two.
   */
  abstract val recyclerView: RecyclerView
  abstract val gridLayout: GridLayout

  /**
   * Assigned only by bindGrid, so it stays null when the slots are placed in the GridLayout.
   */
  var adapter: SlotAdapter? = null
  /**
   * Stays null when setSlots finds every tracker already fired, so reset then has no observer to
   * notify.
   */
  var slotsHandle: ViewObserver? = null


  /**
   * While this is null, onMeasure skips all per-item sizing.
   */
  var slotGrid: NativeAdSlotLayout? = null
/**
 * onMeasure falls back to SlotsType.DEFAULT_PADDING while this is null.
 */
private var contentPadding: Rect? = null
  /**
   * The d0_2 instance is attached only in bindGrid, for HorizontalAdComponent specs, and detached
   * in reset.
   */
  private var snapHelper: d0_2? = null
  private var indicatorDecoration: IndicatorItemDecoration? = null

  /**
   * Detaching the helper and removing the decoration before the references are dropped keeps a
   * reused RecyclerView from running stale helpers or stacking a second decoration on the next
   * bindGrid.
   */
  fun reset() {
    adapter?.submitList(null)
    slotsHandle?.onAttachChanged()
    slotsHandle = null
    slotGrid = null
    contentPadding = null
    gridLayout.removeAllViews()
    snapHelper?.attachToRecyclerView(null)
    snapHelper = null
    indicatorDecoration?.let { recyclerView.removeItemDecoration(it) }
    indicatorDecoration = null
  }
  fun warmUp() {}

  /**
   * Height is taken from the spec only in EXACTLY mode; otherwise it starts as MATCH_PARENT (-1)
   * and is replaced below by the slot layout's required height.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize = when (MeasureSpec.getMode(widthMeasureSpec)) {
      MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
      else -> getScreenWidth()
    }

    var heightSize = when (MeasureSpec.getMode(heightMeasureSpec)) {
      MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
      else -> ViewGroup.LayoutParams.MATCH_PARENT
    }

    // Records provisional dimensions; the final call at the end of this method overwrites them
    // once the height is known.
    setMeasuredDimension(widthSize, heightSize)

    val grid = slotGrid
    var requiredHeight = -1
    if (grid != null) {
      // Mirrors the container choice made in setSlots, so the sizes go to the container that is
      // actually showing.
      val layout: ViewGroup = when (grid.spec) {
        is FixedSizeBannerSpec -> recyclerView
        else -> when (grid.slotsType == SlotsType.COLLECTION_2) {
          true -> recyclerView
          else -> gridLayout
        }
      }
      val padding = contentPadding ?: SlotsType.DEFAULT_PADDING
      // Receives the raw size of the height spec even when its mode is not EXACTLY.
      requiredHeight = grid.measureHeight(layout, widthSize, MeasureSpec.getSize(heightMeasureSpec), padding)
      val sizes = grid.measureItemSizes(layout, widthSize, heightSize, requiredHeight, padding)
      val gridLayoutManager = (layout as? RecyclerView)?.layoutManager as? GridLayoutManager
      if (gridLayoutManager != null) {
        // Sizes only the children the layout manager currently holds; sizes must have at least
        // childCount entries.
        for (i in 0 until gridLayoutManager.childCount) {
          gridLayoutManager.getChildAt(i)?.let { child -> applySize(child, sizes[i]) }
        }
      } else {
        // Any layout without a GridLayoutManager sizes its direct children in order.
        var index = 0
        // Relies on sizes holding an entry for every direct child, in child order.
        for (childView in layout.iterator()) {
          applySize(childView, sizes[index])
          index++
        }
      }
    }
    // Example: an AT_MOST spec leaves heightSize at -1, so a requiredHeight of 480 becomes the
    // measured height.
    if (heightSize <= 0) {
      heightSize = requiredHeight
    }

    // Both containers are measured even though one of them is gone.
    ViewMeasureUtils.measureUnspecified(recyclerView, widthSize, heightSize)
    ViewMeasureUtils.measureUnspecified(gridLayout, widthSize, heightSize)

    setMeasuredDimension(widthSize, heightSize)
  }

  /**
   * Float sizes are truncated, so 120.7 becomes 120; the measure pass that follows picks up the
   * new params.
   */
  private fun applySize(child: View, size: SizeF) {
    val lp = child.layoutParams
    lp.width = size.width.toInt()
    lp.height = size.height.toInt()
  }

  /**
   * Padding values are in dp and converted to pixels. A suppressed spec pads all four sides,
   * HORIZONTAL pads only top and bottom, and any other spec pads only left and right.
   */
  private fun applyPadding(slotsType: SlotsType, nativeMediaOptions: NativeMediaOptions) {
    val bannerSpec = slotsType.bannerSpec
    val padding = nativeMediaOptions.richMediaPadding

    val left = dpToPxInt(padding.left.toFloat())
    val top = dpToPxInt(padding.top.toFloat())
    val right = dpToPxInt(padding.right.toFloat())
    val bottom = dpToPxInt(padding.bottom.toFloat())

    if (bannerSpec.suppressed) {
      gridLayout.setPadding(left, top, right, bottom)
    } else if (bannerSpec.adSize == Orientation.HORIZONTAL) {
      gridLayout.setPadding(0, top, 0, bottom)
    } else {
      gridLayout.setPadding(left, 0, right, 0)
    }
  }

  /**
   * Turning off clipToPadding lets items draw inside the padding area. The spec may zero the left,
   * top or right side, but bottom padding is always kept.
   */
  private fun applySlotPadding(slotsType: SlotsType, nativeMediaOptions: NativeMediaOptions, slots: List<AssetItem>) {
    val bannerSpec: BannerSpec = slotsType.bannerSpec

    recyclerView.clipToPadding = false

    val removePadding = bannerSpec.removePadding
    val padding = nativeMediaOptions.richMediaPadding

    val left = if (removePadding.left) 0 else padding.left
    val top = if (removePadding.top) 0 else padding.top
    val right = if (removePadding.right) 0 else padding.right
    val bottom = padding.bottom

    val left2 = dpToPxInt(left.toFloat())
    val top2 = dpToPxInt(top.toFloat())
    val right2 = dpToPxInt(right.toFloat())
    var bottom2 = dpToPxInt(bottom.toFloat())

    // With more than one slot, the bottom padding also leaves room for the indicator: its top
    // margin plus its size.
    if (bannerSpec is IndicatorSizeHelper && 1 < slots.size) {
      bottom2 += this.context.resources.getDimensionPixelSize(R.dimen.gfp__ad__indicator_top_margin)
      bottom2 += IndicatorSizeHelper.getIndicatorSize(this.context)
    }

    recyclerView.setPadding(left2, top2, right2, bottom2)
  }

  /**
   * Returns null when the slot has no slot_viewable_imp resource.
   */
  private fun filterViewableTrackers(
    assetItem: AssetItem,
    predicate: (NonProgressEventTracker) -> Boolean,
  ): List<NonProgressEventTracker>? =
    assetItem.getTrackingResource("slot_viewable_imp")
      ?.trackerList
      ?.filter(predicate)

  /**
   * Returns null when the slot has no slot_impression_1px resource.
   */
  private fun filterImpressionTrackers(
    assetItem: AssetItem,
    predicate: (NonProgressEventTracker) -> Boolean,
  ): List<NonProgressEventTracker>? =
    assetItem.getTrackingResource("slot_impression_1px")
      ?.trackerList
      ?.filter(predicate)

  /**
   * On each observer update, every visible position sends only its still-unfired viewable
   * trackers; ifEmpty turns an empty list into null, so no send happens when nothing is left.
   */
  fun createViewableCheck(slots: List<AssetItem>): ViewGroupImpressionContext {
    return ViewGroupImpressionContext(
      ObserverContextCallback<ObserverEntry> { _, newEntry ->
        for (i in newEntry.visibleItemPositions) {
          // Assumes every visible position is a valid index into slots.
          filterViewableTrackers(slots[i]) { !it.getFired() }
            ?.ifEmpty { null }
            ?.let(TrackerSender::sendTrackers)
        }
      },
      slots.size,
      1000,
      0,
      0.5
    )
  }


  /**
   * Padding is applied and contentPadding stored before the slot layout is created and measured.
   * The rule "FixedSizeBannerSpec or COLLECTION_2" picks the RecyclerView path both here and in
   * onMeasure.
   */
  fun setSlots(
    slotsType: SlotsType,
    slots: List<AssetItem>,
    clickHandler: ClickHandler,
    nativeAdOptions: NativeMediaOptions,
    callback: AdRenderer.RenderCallback
  ) {
    contentPadding = nativeAdOptions.richMediaPadding
    with(slotsType.bannerSpec) {
      if (this is FixedSizeBannerSpec || slotsType == SlotsType.COLLECTION_2) {
        applySlotPadding(slotsType, nativeAdOptions, slots)
      } else {
        applyPadding(slotsType, nativeAdOptions)
      }
    }

    val slotGrid = createSlotGrid(slotsType, slots)
    this.slotGrid = slotGrid

    // Takes this container itself out of accessibility importance.
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    recyclerView.isGone = true
    gridLayout.isGone = true
    val slotsHandle = with(slotsType.bannerSpec) {
      when (this is FixedSizeBannerSpec || slotsType == SlotsType.COLLECTION_2) {
        true -> {
          recyclerView.isVisible = true
          bindGrid(slotGrid, slots, clickHandler, nativeAdOptions, callback)
        }

        else -> {
          gridLayout.isVisible = true
          addSlotViews(slotGrid, slots, clickHandler, nativeAdOptions, callback)
        }
      }
    }

    // Only keep observing while some slot still has unfired trackers.
    if (slots.any {
        !filterViewableTrackers(it) { tracker -> !tracker.getFired() }.isNullOrEmpty() ||
          !filterImpressionTrackers(it) { tracker -> !tracker.getFired() }.isNullOrEmpty()
      }
    ) {
      // A handle created for slots whose trackers have all fired is not stored, so reset never
      // calls onAttachChanged on it.
      slotsHandle.onBackgroundChanged(false)
      this.slotsHandle = slotsHandle
    }
  }

  /**
   * Picks the slot with the largest aspect ratio, counting null slots as 0f; on a tie the first
   * one wins. For example, ratios [1.0, null, 1.5] return the third slot.
   */
  fun getTopScoredSlot(): SlotNativeTemplateView.AspectRatioCase? {
    val grid = slotGrid ?: return null
    val count = grid.slotCount()
    return if (count <= 0) {
      null
    } else {
      (0 until count)
        .map { grid.getSlot(it) }
        .maxByOrNull { it?.aspectRatio ?: 0f }
    }
  }

  /**
   * Open so subclasses can return their own layout; setSlots calls it once per call.
   */
  protected open fun createSlotGrid(
    slotsType: SlotsType,
    slots: List<AssetItem>,
  ): NativeAdSlotLayout {
    return NativeAdSlotLayout(this, slotsType, slots)
  }

  /**
   * Works like createViewableCheck but draws on the slot_impression_1px trackers and passes
   * different observer arguments.
   */
  fun createImpressionCheck(slots: List<AssetItem>): ViewGroupImpressionContext {
    return ViewGroupImpressionContext(
      ObserverContextCallback<ObserverEntry> { _, newEntry ->
        for (i in newEntry.visibleItemPositions) {
          filterImpressionTrackers(slots[i]) { !it.getFired() }
            ?.ifEmpty { null }
            ?.let(TrackerSender::sendTrackers)
        }
      },
      slots.size,
      0,
      1
    )
  }

  /**
   * Each slot is created and added on its own inside runCatching. A failing template is logged and
   * skipped, so the remaining slots are still added, and the GridLayout may end up with fewer
   * children than slots.
   */
  fun addSlotViews(
    slotGrid: NativeAdSlotLayout,
    slots: List<AssetItem>,
    clickHandler: ClickHandler,
    nativeAdOptions: NativeMediaOptions,
    callback: AdRenderer.RenderCallback
  ): ViewObserver {
    slots.forEachIndexed { index, slot ->
      kotlin.runCatching {
        val view = NativeTemplateViewFactory.createTemplateView(
          gridLayout,
          nativeAdOptions,
          callback,
          slot,
          clickHandler
        )

        val lp = NativeTemplateViewFactory.getMarginLayoutParams(
          context,
          index,
          nativeAdOptions.richMediaPadding,
          slotGrid
        )
        gridLayout.addView(view, lp)
      }.onFailure { t ->
        AdsLog.warn(
          "SlotsView",
          "Can't add a view in GridLayout (Template: ${slot.template}, Error: ${t.message})"
        )
      }
    }
    return ObserverEntryFactory.observe(
      gridLayout,
      ViewGroupImpressionObserver(
        listOf(
          createViewableCheck(slots),
          createImpressionCheck(slots)
        )
      )
    )
  }

  /**
   * Sets up snapping, the layout manager, the decoration and the observer before the list is
   * submitted, so the first layout already uses the slot layout's span sizes.
   */
  fun bindGrid(
    slotGrid: NativeAdSlotLayout,
    slots: List<AssetItem>,
    clickHandler: ClickHandler,
    nativeAdOptions: NativeMediaOptions,
    callback: AdRenderer.RenderCallback
  ): ViewObserver {
    if (slotGrid.slotsType.bannerSpec is HorizontalAdComponent) {
      snapHelper = d0_2().also { it.attachToRecyclerView(recyclerView) }
    }

    recyclerView.layoutManager = GridLayoutManager(
      context,
      slotGrid.spanCount,
      slotGrid.orientation
    ).apply {
      // Delegates every position's span width to the slot layout, so items can cover several
      // spans.
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          return slotGrid.getSpanSize(position)
        }
      }
    }
    val decoration = IndicatorItemDecoration(slotGrid, resolvedTheme)
    recyclerView.i(decoration)
    // Kept so reset can remove the same decoration instance.
    indicatorDecoration = decoration

    // Vertical grids give up nested scrolling, leaving the scrolling to the parent.
    if (slotGrid.orientation == LinearLayoutManager.VERTICAL) {
      recyclerView.isNestedScrollingEnabled = false
    }

    val slotsHandle = ObserverEntryFactory.observe(
      recyclerView,
      ViewGroupImpressionObserver(
        listOf(
          createViewableCheck(slots),
          createImpressionCheck(slots)
        )
      )
    )

    SlotAdapter(
      clickHandler,
      nativeAdOptions,
      slotGrid,
      callback
    ).also { slotAdapter ->
      this.adapter = slotAdapter
      // Stored in adapter so that reset can clear the list with submitList(null).
      recyclerView.setAdapter(slotAdapter)
      slotAdapter.submitList(slots)
    }
    return slotsHandle
  }

  /**
   * Builds a SlotsView for a given context and resolved theme.
   */
  interface SlotsViewFactory {
    fun create(context: Context, resolvedTheme: ad.ThemeMode): SlotsView
  }
}
