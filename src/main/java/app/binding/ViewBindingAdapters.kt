/*
 * Data binding adapters let layout XML drive views: visibility from strings, flags, counts and
 * drawables, plus alpha, text, colours, Glide image loading, bottom sheet state and RecyclerView
 * setup. setAdapter delegates to setupLayoutManager. setItems then pushes lists into any adapter
 * that implements DataBindable, and scrollAlignedPosition and setSelectedIndex move the list.
 * setHtmlText hands text to WebViewTranslator and renders the result through HtmlTextSetter in
 * mode 0. The visibility adapters differ mainly in using GONE, which frees the view's space, or
 * INVISIBLE, which keeps it.
 */
package app.binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.keyword.ui.SearchConditionAdapter
import app.translate.WebViewTranslator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import decoration.GridSpaceItemDecoration
import decoration.HorizontalSpaceItemDecoration
import com.bumptech.glide.request.RequestOptions
import util.applyAlpha

@BindingAdapter(
    "setGoneIfEmpty",
    requireAll = true
)
/**
 * Any text hides the view; a null or empty value shows it.
 */
fun setGoneIfNotEmpty(
    view: View,
    value: String?
) {
    view.visibility = if (!value.isNullOrEmpty()) GONE else VISIBLE
}

@BindingAdapter("setIntText", requireAll = true)
fun setIntText(
    view: TextView,
    value: Int
) {
    view.text = value.toString()
}

@BindingAdapter(
    "initLayoutManager"
)
/**
 * A null adapter leaves the RecyclerView untouched. Otherwise the adapter is attached and initType
 * picks the layout: 1 horizontal list, 2 to 4 grids of that many columns, 5 a 12-span grid, 6
 * flexbox rows, 7 a reversed vertical list, and anything else a plain vertical list.
 */
fun setupLayoutManager(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    initType: Int,
    rvSpaceDp: Int
) {
    adapter?.apply {
        recyclerView.adapter = this

        val itemDec = recyclerView.context.run {
            // Converts dp to px as densityDpi / 160 * dp. For example, 480 dpi and 8 dp give 3 * 8
            // = 24 px; toInt truncates fractions.
            val spacePX = try {
                this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * rvSpaceDp
            } catch (e: Exception) {
                0F
            }
            return@run spacePX.toInt()
        }

        recyclerView.layoutManager = when (initType) {
            1 -> {
                // Only types 1 to 5 add a spacing decoration; flexbox and vertical lists get none.
                recyclerView.addItemDecoration(itemDec.run {
                    HorizontalSpaceItemDecoration(this)
                })
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            }
            2 -> {
                recyclerView.addItemDecoration(itemDec.run {
                    GridSpaceItemDecoration(2, this)
                })
                GridLayoutManager(recyclerView.context, 2)
            }
            3 -> {
                recyclerView.addItemDecoration(itemDec.run {
                    GridSpaceItemDecoration(3, this)
                })
                GridLayoutManager(recyclerView.context, 3)
            }
            4 -> {
                recyclerView.addItemDecoration(itemDec.run {
                    GridSpaceItemDecoration(4, this)
                })
                GridLayoutManager(recyclerView.context, 4)
            }
            5 -> {
                recyclerView.addItemDecoration(itemDec.run {
                    GridSpaceItemDecoration(12, this)
                })
                GridLayoutManager(recyclerView.context, 12).also {
                    // span sizes come from the adapter when it supplies them
                    if (adapter is SearchConditionAdapter)
                        it.spanSizeLookup = adapter.spanSizeLookup
                }
            }
            6 -> {
                FlexboxLayoutManager(recyclerView.context, FlexDirection.ROW)
            }
            7 -> {
                // reverseLayout true stacks items from the bottom up.
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, true)
            }
            else -> {
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            }
        }
        // Removing the item animator turns off change and move animations when items update.
        recyclerView.itemAnimator = null

    }
}

@BindingAdapter(
    "initLayoutManagerWithNoDecoration"
)
/**
 * Sets only the adapter; the existing layout manager and decorations stay as they are.
 */
fun setupAdapter(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>?
) {
    adapter?.apply {
        recyclerView.adapter = this
    }
}

@BindingAdapter(
    "items",
    requireAll = true
)
/**
 * A null list is ignored, and so are adapters that do not implement DataBindable and views of any
 * other type.
 */
fun setItems(
    view: View,
    items: List<Any?>?
) {
    items?.let { list ->
        when (view) {
            is RecyclerView -> view.adapter?.let { (it as? DataBindable)?.setItems(list) }
            is ViewPager -> view.adapter?.let { (it as? DataBindable)?.setItems(list) }
            is ViewPager2 -> view.adapter?.let { (it as? DataBindable)?.setItems(list) }
            else -> {}
        }
    }
}

@BindingAdapter("setInvertedAlpha")
fun setInvertedAlpha(view: View, value: Float) {
    // The alpha is mirrored, so 0.25 becomes 0.75.
    applyAlpha(view, 1 - value)
}

@BindingAdapter("setAlphaValue")
fun setAlphaValue(view: View, value: Float) {
    applyAlpha(view, value)
}

@BindingAdapter("setFadeAlpha")
fun setFadeAlpha(view: View, value: Float) {
    // Zero or negative values make the view invisible but keep its space; any positive value is
    // applied as given.
    if (value <= 0) {
        view.visibility = INVISIBLE
        view.alpha = 0F
    } else {
        view.visibility = VISIBLE
        view.alpha = value
    }
}

@BindingAdapter("setVisibleFlag")
fun setVisibleFlag(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible)
        VISIBLE
    else
        GONE
}

@BindingAdapter("setVisibleOrInvisible", requireAll = true)
fun setVisibleOrInvisible(view: View, visible: Boolean) {
    // INVISIBLE, unlike GONE, keeps the view's space in the layout.
    if (visible != true)
        view.visibility = INVISIBLE
    else
        view.visibility = VISIBLE
}

@BindingAdapter("setVisibleWhenDrawable", requireAll = true)
fun setVisibleWhenDrawable(view: View, drawable: Drawable?) {
    view.visibility = if (drawable != null) VISIBLE else GONE
}

@BindingAdapter("setVisibleIfCount", requireAll = true)
fun setVisibleIfCount(count: Int, view: View) {
    // A count of zero or less removes the view.
    view.visibility = if (count < 1) GONE else VISIBLE
}

@BindingAdapter("setVisibleIfNotEmpty")
fun setVisibleIfNotEmpty(view: View, value: String?) {
    view.visibility = if (!value.isNullOrEmpty()) VISIBLE else GONE
}

@BindingAdapter("setNullableText")
fun setNullableText(view: TextView, string: String?) {
    // Null leaves whatever text the view already shows.
    string?.let {
        view.text = it
    }
}

@BindingAdapter("loadImageSized")
fun loadImageSized(
    view: ImageView,
    url: String?,
    placeHolder: Int?
) {
    // Without a URL the request is skipped and the current image stays.
    if (url.isNullOrEmpty()) return
    // resize only along the dimension that has a fixed size
    val isUseWidth = if (view.layoutParams.width >= 0 && view.layoutParams.height < 0)
        "w"
    else if (view.layoutParams.height >= 0 && view.layoutParams.width < 0)
        "h"
    else
        ""

    Glide.with(view.context)
        .load(url).apply {
        if (isUseWidth == "h" || isUseWidth == "w") {
            apply(RequestOptions().override(
                if (isUseWidth == "w") view.layoutParams.width else Target.SIZE_ORIGINAL,
                if (isUseWidth == "h") view.layoutParams.height else Target.SIZE_ORIGINAL
            ))
            fitCenter()
        } else {
            // The placeholder is used only when neither dimension alone is fixed.
            placeHolder?.let { res ->
                placeholder(res)
            }
        }
        into(view)
    }
}

@BindingAdapter("scrollAlignedPosition")
fun scrollToPositionAligned(recyclerView: RecyclerView, position: Int) {
    // GridLayoutManager is also a LinearLayoutManager; offset 0 puts the item at the start edge,
    // while other managers only bring it into view.
    recyclerView.layoutManager?.let {
        if (it is LinearLayoutManager)
            it.scrollToPositionWithOffset(position, 0)
        else
            it.scrollToPosition(position)
    }
}

@BindingAdapter("setBottomSheetState", requireAll = true)
fun setBottomSheetState(state: Int, bottomSheet: View) {
    // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior in its
    // CoordinatorLayout params.
    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
    // Only the four settable states pass; values such as dragging or settling are ignored.
    if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_HALF_EXPANDED)
        bottomSheetBehavior.state = state
}

@BindingAdapter(value = ["setHtmlText"])
fun setHtmlText(view: TextView, value: String?) {
    if (value != null) {
        val untmapHtml = value
        // Null clears the text. Otherwise the callback receives the translator's output and
        // renders it as HTML in the view.
        WebViewTranslator.translateOrCallback(untmapHtml) { HtmlTextSetter(view, 0).invoke(it) }
    } else view.text = ""
}

@BindingAdapter("setTextColorHex", requireAll = false)
fun setTextColorHex(view: TextView, hex: String?) {

    // A missing '#' is added, so "FF0000" becomes "#FF0000"; a null colour does not parse.
    val fixedHex =
        if (hex?.startsWith("#") != true)
            "#$hex"
        else
            hex

    val color = try {
        Color.parseColor(fixedHex)
    } catch (e: Exception) {
        // Unparsable input falls back to a transparent colour rather than throwing.
        Color.parseColor("#00FFFFFF")
    }

    view.setTextColor(color)
}

@BindingAdapter("setBackgroundColorHex", requireAll = false)
fun setBackgroundColorHex(view: View, hex: String) {
    // An empty string leaves the current background untouched.
    if (hex.isNotEmpty()) {

        val fixedHex =
            if (!hex.startsWith("#"))
                "#$hex"
            else
                hex

        val color = try {
            Color.parseColor(fixedHex)
        } catch (e: Exception) {
            Color.parseColor("#00FFFFFF")
        }

        view.setBackgroundColor(color)
    }
}

@BindingAdapter("setBackgroundRes")
fun setBackgroundRes(layout: ConstraintLayout, @DrawableRes res: Int?) {
    // Null and resource id 0 are skipped.
    res?.let {
        if (it != 0)
            layout.setBackgroundResource(it)
    }
}

@BindingAdapter("setCompoundDrawableRes")
fun setCompoundDrawableRes(view: AppCompatTextView, @DrawableRes res: Int?) {
    res?.let {
        // The drawable goes in the top slot; the start, end and bottom drawables are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            view.context.getDrawable(it),
            null,
            null
        )
    }
}

@BindingAdapter("setImageRes")
fun setImageRes(view: ImageView, id: Int?) {
    id?.let {
        // Lookup failures such as a missing resource are printed instead of propagated.
        try {
            if (it != 0)
                view.setImageResource(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("setViewEnabled")
fun setViewEnabled(view: View,
                   value: Boolean) {
    view.isEnabled = value
}

@BindingAdapter("setVisible")
fun setVisible(view: View, isVisible: Boolean) {
    // Uses GONE for false, the same as setVisibleFlag.
    setVisibleFlag(view, isVisible)
}

@BindingAdapter("setViewAlpha")
fun setViewAlpha(view: View, value: Float) {
    applyAlpha(view, value)
}

@BindingAdapter("setAlpha")
fun setAlpha(view: View, value: Float) {
    applyAlpha(view, value)
}

@BindingAdapter("setText")
fun setText(view: TextView, value: CharSequence?) {
    view.text = value
}

@BindingAdapter("setScrollEnabled")
fun setScrollEnabled(view: View, enabled: Boolean) {
    // Switches off nested scrolling and the vertical scrollbar.
    view.isNestedScrollingEnabled = enabled
    view.isVerticalScrollBarEnabled = enabled
}

@BindingAdapter("setLayoutTitle")
fun setLayoutTitle(view: View, title: String?) {
    // The title becomes the content description that accessibility services read.
    view.contentDescription = title
}

/**
 * With requireAll at its default, all three attributes must be present for this adapter to run.
 */
@BindingAdapter(value = ["setAdapter", "initType", "rvSpace"])
fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, initType: Int, rvSpaceDp: Int) {
    setupLayoutManager(recyclerView, adapter, initType, rvSpaceDp)
}

/** A count above zero shows the view, none hides it. */
@BindingAdapter("applyCount")
fun applyCount(count: Int, view: View) {
    view.visibility = if (count > 0) VISIBLE else GONE
}

@BindingAdapter("setCountText")
fun setCountText(view: TextView, count: Int) {
    // Produces the same text as setIntText.
    view.text = count.toString()
}

@BindingAdapter("setSelectedIndex")
fun setSelectedIndex(recyclerView: RecyclerView, index: Int) {
    // Negative indexes are ignored, so -1 can mean no selection.
    if (index >= 0) scrollToPositionAligned(recyclerView, index)
}
