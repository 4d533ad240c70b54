/*
 * Text view that puts a BadgeImageSpan over a placeholder token in its text and gives itself
 * either a fixed-color PaintDrawable background or none, chosen by a styled boolean. The span's
 * image and margins come from styled attributes read once in init. The superclass constructor
 * calls setText before this class's fields are assigned. That first text is therefore shown
 * unformatted and posted to be set again once initialization has finished.
 */
package com.naver.ads.ui

import com.tellania.app.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import util.dpToPixels
import widget.BadgeImageSpan
import java.util.regex.Pattern

internal open class CtaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NasTextView(context, attrs) {

    private val arrowResId: Int
    private val arrowWidth: Float
    private val arrowMargin: Float
    /**
     * Kotlin assigns this only at the end of init, so it reads false during the superclass
     * constructor; setText uses it to spot that early call.
     */
    private val initialized: Boolean

    /**
     * Holds the deferred re-apply posted during construction, so that a later setText can cancel
     * it.
     */
    private var pendingRunnable: Runnable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedTextView)
        val background = typedArray.getBoolean(R.styleable.RoundedTextView_roundedTextView_background, true)
        arrowResId = typedArray.getResourceId(R.styleable.RoundedTextView_roundedTextView_arrowImage, R.drawable.naver__ads__cta_arrow)
        // The defaults of 0dp arrow width and 4dp arrow margin are converted to pixels for the
        // current display density.
        arrowWidth = typedArray.getDimension(R.styleable.RoundedTextView_roundedTextView_arrowWidth, context.dpToPixels(0f))
        arrowMargin = typedArray.getDimension(R.styleable.RoundedTextView_roundedTextView_arrowMargin, context.dpToPixels(4f))
        typedArray.recycle()

        if (background) {
            this.background = PaintDrawable(Color.parseColor("#66000000"))
        } else {
            this.background = null
        }

        minWidth = 0
        minHeight = 0

        initialized = true
    }

    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Called from the super constructor before this class is set up; re-apply the text later
        if (!initialized) {
            super.setText(text, type)
            pendingRunnable = Runnable { setText(text, type) }.also {
                post(it)
            }
            return
        }
        // A normal setText that arrives before the posted runnable runs cancels it. Without this,
        // the text from construction time would replace the newer text.
        removeCallbacks(pendingRunnable)
        pendingRunnable = null

        val formattedText = text?.let {
            val matcher = PLACEHOLDER_PATTERN.matcher(it)
            // Only the first match gets a span. For example, in "Go %%GT_IMG%%" the span covers
            // indices 3 to 13, the 10-character token, and any later tokens stay plain text.
            if (matcher.find()) {
                val placeholder = matcher.group()
                SpannableString(it).apply {
                    setSpan(
                        BadgeImageSpan(
                            context = context,
                            arrowImageResId = arrowResId,
                            imageLeftMargin = arrowWidth,
                            imageRightMargin = arrowMargin
                        ),
                        matcher.start(),
                        matcher.start() + placeholder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // Text without the token passes through unchanged, and null text stays null.
                it
            }
        }
        super.setText(formattedText, type)
    }

    companion object {

        /**
         * Matches the literal token %%GT_IMG%%; the backslashes only escape the percent signs.
         */
        private val PLACEHOLDER_PATTERN = Pattern.compile("\\%\\%GT_IMG\\%\\%")
    }
}
