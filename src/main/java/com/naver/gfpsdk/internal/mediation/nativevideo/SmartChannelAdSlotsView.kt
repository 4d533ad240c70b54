package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.ui.NasImageView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel.SmartChannelFlickingSpec
import com.naver.gfpsdk.mediation.nda.R
import ad.ThemeMode
import ad.UiModeUtils
import ad.mediation.FixedSizeBannerSpec
import ad.mediation.SlotsType
import ad.mediation.dpToPx
import ad.mediation.dpToPxInt
import ad.mediation.getDrawable2
import app.toolkit.ViewMeasureUtils

/**
 * SmartChannel 템플릿의 슬롯 뷰입니다.
 *
 * ## 동작 방식
 * - 측정된 크기가 이전 측정 크기와 달라지면 `post()`로 다음 프레임에 어댑터 변경 통지를 예약
 * - 어댑터의 변경 notification은 `"size_changed"` payload로 전체 아이템 범위에 전달
 * - 통지가 예약된 동안에는 추가 예약을 하지 않으며, 통지 시점에 플래그는 false로 전환
 */
internal class SmartChannelAdSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    resolvedTheme: ThemeMode = ThemeMode.SYSTEM,
    nativeSimpleBackgroundOption: NativeAdStyleHolder? = null,
) : SlotsView(context, attrs, defStyleAttr, resolvedTheme) {

    /**
     * Every view this factory creates shares the same style holder.
     */
    class Factory(
        private val nativeSimpleBackgroundOption: NativeAdStyleHolder,
    ) : SlotsViewFactory {
        override fun create(context: Context, resolvedTheme: ThemeMode) =
            SmartChannelAdSlotsView(
                context,
                resolvedTheme = resolvedTheme,
                nativeSimpleBackgroundOption = nativeSimpleBackgroundOption,
            )
    }

    override val recyclerView: RecyclerView
    override val gridLayout: GridLayout

    /**
     * 우측 그라디언트 오버레이 View
     * - onMeasure에서 이 View의 측정 높이를 기반으로 너비를 동적 계산
     */
    private val rightGradientView: NasImageView

    /**
     * 그라디언트 오버레이를 숨기는 너비 임계값 (550dp, px 변환).
     * 첫 슬롯의 scale을 곱한 값 이상이면 그라디언트를 표시하지 않는다.
     */
    private val thresholdWidthPx = dpToPxInt(550F)

    /**
     * 우측 스크롤 그라디언트의 너비 비율.
     * 슬롯 높이 대비 그라디언트 View 너비 비율 (SmartChannel 고정값).
     */
    private val rightGradientWidthRatio = 0.625F

    /**
     * 측정 크기가 변경되었을 때 RecyclerView 어댑터에
     * "size_changed" payload로 전체 아이템 범위의 변경을 통지하는 Runnable입니다.
     */
    private val sizeChangedRunnable = Runnable { notifyAdapterSizeChanged(this) }
    /**
     * Zero until the first measure. The first measure only records the size and never notifies.
     */
    var lastMeasuredWidth = 0
        private set
    var lastMeasuredHeight = 0
        private set
    /**
     * True while sizeChangedRunnable is posted. It blocks further posts and size recording until
     * the runnable runs or the view detaches.
     */
    private var isRelayoutPending = false

    /**
     * NativeSimple 커스텀 설정에서 적용된 좌우 마진 (dp 단위, px 변환).
     * onMeasure에서 RecyclerView 너비 계산 시 마진을 제외하기 위해 사용.
     * 마진 미설정 시 0 (마진 없는 것과 동일하게 취급).
     */
    var leftMarginPx: Int = 0
        private set
    var rightMarginPx: Int = 0
        private set

    /**
     * NativeSimple 커스텀 설정에서 적용된 최대 너비 (dp 단위, px 변환).
     * 0이면 제한 없음. > 0이면 이 View의 측정 너비를 이 값 이하로 제한한다.
     */
    var maxWidthPx: Int = 0
        private set

    init {
        inflate(context, R.layout.gfp__ad__smart_channel_slots_view, this)

        recyclerView = findViewById(R.id.gfp__ad__recycler_view)
        gridLayout = findViewById(R.id.gfp__ad__slot_grid_view)
        rightGradientView = findViewById(R.id.gfp__ad__slot_right_gradient)

        // The dark or light gradient is picked once, from the theme resolved at construction.
        rightGradientView.setImageDrawable(
            getDrawable2(
                if (UiModeUtils.isDarkThemeAllowed(context, resolvedTheme)) {
                    R.drawable.gfp__ad__smartchannel_right_gradient_dark
                } else {
                    R.drawable.gfp__ad__smartchannel_right_gradient_light
                },
            ),
        )

        nativeSimpleBackgroundOption?.getBackground(context)
            ?.let { advanceViewOption ->
                val backgroundRadius = advanceViewOption.radius
                val bottomMargin = advanceViewOption.bottomMargin
                val topMargin = advanceViewOption.topMargin

                // 이후 onMeasure에서 RecyclerView 너비 계산 시 활용
                leftMarginPx = dpToPxInt(advanceViewOption.leftMargin.toFloat())
                rightMarginPx = dpToPxInt(advanceViewOption.rightMargin.toFloat())
                // A maxWidth of 0 gives 0 px, which clampMaxWidth treats as no limit.
                maxWidthPx = dpToPxInt(advanceViewOption.maxWidth.toFloat())

                recyclerView.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins(
                            leftMarginPx,
                            dpToPxInt(topMargin.toFloat()),
                            rightMarginPx,
                            dpToPxInt(bottomMargin.toFloat()),
                        )
                    }

                // When getTotalHeight is positive, only the top right corner is rounded. Otherwise
                // every corner uses the background radius.
                if (nativeSimpleBackgroundOption.getTotalHeight(context, false) > 0) {
                    rightGradientView.setTopRightCornerRadius(dpToPx(backgroundRadius.toFloat()))
                } else {
                    rightGradientView.setCornerRadius(dpToPx(backgroundRadius.toFloat()))
                }

                rightGradientView.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, // 실제 너비는 onMeasure에서 동적 계산
                        ViewGroup.LayoutParams.MATCH_PARENT, // FrameLayout 전체 높이 채움
                    ).apply {
                        setMargins(0, dpToPxInt(topMargin.toFloat()), rightMarginPx, dpToPxInt(bottomMargin.toFloat()))
                        gravity = Gravity.RIGHT // 우측 배치
                    }
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drop the queued notification so it does not run after detach, and reset the flag so a
        // measure after reattach can schedule again.
        removeCallbacks(sizeChangedRunnable)
        isRelayoutPending = false
    }

    /**
     * 측정 후 최대 너비 제한, RecyclerView 재측정, 우측 그라디언트 갱신,
     * 크기 변경 통지 예약을 차례로 수행한다.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Order matters. The RecyclerView and gradient measurements read measuredWidth, so
        // clamping comes first, and scheduling compares the final clamped size.
        clampMaxWidth()
        updateGridLayout()
        updateRightGradient()
        scheduleSizeChanged()
    }

    /**
     * maxWidthPx > 0인 경우 이 View의 측정 너비를 maxWidthPx 이하로 제한한다.
     */
    private fun clampMaxWidth() {
        if (maxWidthPx <= 0) return
        if (measuredWidth > maxWidthPx) {
            // Only the width is clamped. The measured height is kept.
            setMeasuredDimension(maxWidthPx, measuredHeight)
        }
    }

    /**
     * RecyclerView를 이 View의 측정 크기로 다시 측정하고,
     * 좌우 마진이 있으면 마진을 제외한 너비를 넘지 않도록 다시 측정한다.
     */
    private fun updateGridLayout() {
        ViewMeasureUtils.measureUnspecified(
            recyclerView,
            measuredWidth, // clamped width 사용
            measuredHeight
        )

        if (leftMarginPx > 0 || rightMarginPx > 0) {
            // Example: a 400 px view with 16 px margins on each side leaves 368 px, and a wider
            // RecyclerView is remeasured to exactly 368.
            val maxChildWidth = measuredWidth - leftMarginPx - rightMarginPx
            // If the margins leave no room, the unspecified measurement is kept as is.
            if (maxChildWidth <= 0 || recyclerView.measuredWidth <= maxChildWidth) return

            ViewMeasureUtils.measureExactly(recyclerView, maxChildWidth, recyclerView.measuredHeight)
        }
    }

    private fun scheduleSizeChanged() {
        if(isRelayoutPending) return

        val currentWidth = measuredWidth
        val currentHeight = measuredHeight

        // Changes are only compared once a positive previous size exists.
        if (lastMeasuredWidth > 0 && lastMeasuredHeight > 0) {
            if (lastMeasuredWidth != currentWidth || lastMeasuredHeight != currentHeight) {
                isRelayoutPending = true
                // Deferred to the next frame, so the adapter is not notified while this measure
                // pass is running.
                post(sizeChangedRunnable)
            } else {
                // The size is unchanged, so there is nothing to record or notify.
                return
            }
        }
        // Recorded even after posting, so later measures compare against the new size.
        lastMeasuredWidth = currentWidth
        lastMeasuredHeight = currentHeight
    }

    private fun updateRightGradient() {
        val slotGrid = slotGrid
        // With no grid, or a first slot that is not a SmartChannelFlickingSpec, the scale falls
        // back to 1.
        val scale = (slotGrid?.getSlot(0) as? SmartChannelFlickingSpec)?.scale ?: 1f
        val slotMaxWidth = thresholdWidthPx * scale
        // Example: scale 1 at density 2 gives 1100 px, so a 1200 px wide view hides the gradient.
        if (measuredWidth >= slotMaxWidth) {
            // 슬롯 콘텐츠가 이미 최대 너비를 채움 → 그라디언트 불필요
            rightGradientView.visibility = View.GONE
        } else {
            rightGradientView.visibility = View.VISIBLE

            ViewMeasureUtils.measureExactly(
                rightGradientView,
                (measuredHeight * rightGradientWidthRatio).toInt(),
                measuredHeight,
            )
        }
    }

    override fun createSlotGrid(slotsType: SlotsType, slots: List<AssetItem>) =
        NativeAdSlotLayout(
            view = if (slotsType.spec is FixedSizeBannerSpec) recyclerView else gridLayout,
            slotsType = slotsType,
            slots = slots,
        )

    companion object {
        private const val SIZE_CHANGED = "size_changed"

        @JvmStatic
        private fun notifyAdapterSizeChanged(view: SmartChannelAdSlotsView) {
            // Cleared first, so a measure caused by this notification can schedule again.
            view.isRelayoutPending = false
            // A null adapter skips the notification. The payload tells onBindViewHolder that the
            // change is a size change.
            view.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, SIZE_CHANGED) }
        }
    }
}
