/*
 * Shows a colored box filling whatever space its parent gives it, with a small placeholder icon
 * centered inside. The background color and icon are both chosen by the same dark-theme check.
 * Setup runs once in the constructor, so the theme and placeholder passed in fix the look for the
 * life of the view. At measure time the icon is forced to a fixed 22 by 20 dp.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.tellania.app.R
import callback.Placeholder
import ad.ThemeMode
import callback.isDarkThemeAllowed
import ad.mediation.ViewExtensions
import support.dpToPixelsInt
import support.measureExactly

@SuppressLint("ViewConstructor")
class PlaceholderView(
    private val context: Context,
    private val resolvedTheme: ThemeMode,
    private val placeholder: Placeholder = Placeholder.DEFAULT,
) : FrameLayout(context), ViewExtensions {

    private var imageView: ImageView? = null

    /**
     * Both steps read only constructor properties, which are already assigned when init runs.
     */
    init {
        applyBackgroundColor()
        addPlaceholderImage()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val drawable = placeholder.image

        imageView?.apply {
            val iconWidth = dpToPixelsInt(this@PlaceholderView.context, 22f)
            val iconHeight = dpToPixelsInt(this@PlaceholderView.context, 20f)
            measureExactly(iconWidth, iconHeight)
        }

        // The parent's offered sizes are taken as they are, whatever the spec mode, so the parent
        // alone decides the placeholder's size.
        setMeasuredDimension(widthSize, heightSize)
    }

    private fun addPlaceholderImage() {
        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            // This is the same check the background uses, so icon and background always switch
            // between dark and light together.
            if (isDarkThemeAllowed(context, resolvedTheme)) {
                setImageResource(R.drawable.gfp__ad__placeholder_image_dark)
            } else {
                setImageResource(R.drawable.gfp__ad__placeholder_image_light)
            }
            addView(this)
        }
    }

    private fun applyBackgroundColor() {
        val defaultBackgroundColor = placeholder.background.defaultColor
        val darkBackgroundColor = placeholder.background.darkColor

        val backgroundColor = if (isDarkThemeAllowed(context, resolvedTheme)) {
            // A missing dark color falls back to the default color rather than leaving the
            // background unset.
            darkBackgroundColor ?: defaultBackgroundColor
        } else {
            defaultBackgroundColor
        }

        setBackgroundColor(backgroundColor)
    }

    companion object {
        const val DEFAULT_HEIGHT = 220f
    }
}
