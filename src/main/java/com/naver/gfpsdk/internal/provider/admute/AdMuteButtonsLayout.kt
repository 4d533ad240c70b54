package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import bc.AdMuteButtonsStyleable
import com.tellania.app.R
import dj.applySize
import qj.ChildLayoutSpec

/**
 * Lays buttons out as a single row when columns isn't positive, and as a grid otherwise.
 */
class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ChildLayoutSpec {

    val columnSpacing: Float
    val rowSpacing: Float
    val maxButtonWidth: Float
    val horizontalStart: Float
    val horizontalEnd: Float
    var buttonHeight: Float
    var columns: Int = UNSET
    val stretchToFit: Boolean

    init {
        // Each value falls back to a dimen resource when the attribute is absent. The array is
        // recycled once every value is read.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, AdMuteButtonsStyleable.AD_MUTE_BUTTONS_LAYOUT)
        rowSpacing = typedArray.getDimension(
            7,
            resolveDimen(R.dimen.gfp__ad__ad_mute_buttons_space_between)
        )
        columnSpacing = typedArray.getDimension(
            4,
            resolveDimen(R.dimen.gfp__ad__ad_mute_buttons_space_between)
        )
        maxButtonWidth = typedArray.getDimension(
            1,
            resolveDimen(R.dimen.gfp__ad__ad_mute_button_max_width)
        )
        horizontalStart = typedArray.getDimension(
            5,
            resolveDimen(R.dimen.gfp__ad__ad_mute_buttons_horizontal_space)
        )
        horizontalEnd = typedArray.getDimension(
            6,
            resolveDimen(R.dimen.gfp__ad__ad_mute_buttons_horizontal_space)
        )
        buttonHeight = typedArray.getDimension(
            0,
            resolveDimen(R.dimen.gfp__ad__ad_mute_button_max_height)
        )
        // Without the attribute, columns stays UNSET (-1), which selects row mode.
        columns = typedArray.getInt(2, UNSET)
        stretchToFit = typedArray.getBoolean(3, false)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (columns > 0) {
            measureGrid(widthMeasureSpec)
        } else {
            measureRow(widthMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (columns > 0) {
            layoutGrid()
        } else {
            layoutRow()
        }
    }

    fun getSpecSize(widthMeasureSpec: Int): Int = MeasureSpec.getSize(widthMeasureSpec)

    fun computeButtonWidth(widthMeasureSpec: Int): Int {
        // Example: width 1000, 3 columns, spacing 10, start and end 20 each gives (1000 - 20 - 40)
        // / 3 = 313.33. That is capped by maxButtonWidth, then truncated to an int.
        val totalWidth = getSpecSize(widthMeasureSpec)

        // Default to 2 columns if the column count isn't positive
        val cols = if (columns > 0) columns else 2

        // Calculate the button width by subtracting all spacing and padding from the total
        // width and dividing by the number of columns
        val buttonWidth =
            (totalWidth - columnSpacing * (cols - 1) - (horizontalStart + horizontalEnd)) / cols

        // Use the smaller of buttonWidth and maxButtonWidth
        return (if (maxButtonWidth > buttonWidth) buttonWidth else maxButtonWidth).toInt()
    }

    fun measureRow(widthMeasureSpec: Int) {
        if (childCount <= 0) {
            // With no children, the layout takes the full spec width and one button height.
            setMeasuredDimension(getSpecSize(widthMeasureSpec), buttonHeight.toInt())
            return
        }

        // Without stretchToFit, the width spec is size 0 with mode 0 (UNSPECIFIED), so each child
        // chooses its own width.
        val (stretchToFitWidth, stretchToFitMode) = if (stretchToFit) {
            computeButtonWidth(widthMeasureSpec) to MeasureSpec.EXACTLY
        } else {
            0 to 0
        }
        var width = 0
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(stretchToFitWidth, stretchToFitMode),
                MeasureSpec.makeMeasureSpec(buttonHeight.toInt(), MeasureSpec.EXACTLY)
            )
            width += getChildAt(i).measuredWidth
        }
        // Width ignores the spec. For example, 3 children of 100, spacing 8, start and end 16 each
        // give 300 + 16 + 32 = 348.
        setMeasuredDimension(
            (columnSpacing * (childCount - 1) + (horizontalStart + horizontalEnd + width)).toInt(),
            buttonHeight.toInt()
        )
    }

    fun measureGrid(widthMeasureSpec: Int) {
        // Use generic row measurement if we have less children than columns
        if (childCount < columns) {
            measureRow(widthMeasureSpec)
            return
        }

        val buttonWidth = computeButtonWidth(widthMeasureSpec)
        // This is ceiling division: 7 children in 3 columns gives 6 / 3 + 1 = 3 rows.
        val rows = (childCount - 1) / columns + 1

        // Change each button size so that they are all the same, based on our maximum button size
        for (i in 0 until childCount) {
            getChildAt(i).applySize(buttonWidth, buttonHeight.toInt())
        }

        // Unlike row mode, grid width leaves out horizontalStart and horizontalEnd.
        val totalWidth = buttonWidth * columns + columnSpacing * (columns - 1)
        val totalHeight = buttonHeight * rows + rowSpacing * (rows - 1)

        setMeasuredDimension(totalWidth.toInt(), totalHeight.toInt())
    }

    fun layoutRow() {
        for (i in 0 until childCount) {
            // Calculate new horizontal offset for each child button
            val offset = if (i == 0) {
                // In the case of the first button, add in just the start offset
                horizontalStart
            } else {
                // Otherwise, add in the widths and column spacing of all prior buttons
                var tempOffset = 0f

                // Add the width and column spacing of all prior buttons to the current offset
                repeat(i) {
                    tempOffset += getChildAt(it).childSpan() + columnSpacing
                }

                // Add the start offset
                tempOffset + horizontalStart
            }

            val child = getChildAt(i)
            child.positionChild(offset.toInt(), 0)
        }
    }

    fun layoutGrid() {
        // Use generic row layout if we have less children than columns
        if (childCount < columns) {
            layoutRow()
            return
        }

        for (i in 0 until childCount) {
            val row = i / columns
            val column = i % columns
            // Every column uses the first child's measured width. For example, width 100, spacing
            // 8, column 2 gives 216.
            val horizontalOffset = (getChildAt(0).measuredWidth + columnSpacing) * column
            val verticalOffset = (buttonHeight + rowSpacing) * row

            val child = getChildAt(i)
            child.positionChild(horizontalOffset.toInt(), verticalOffset.toInt())
        }
    }

    fun computeContentHeight(column: Int): Float {
        // With no children, this still counts one row, so the height is buttonHeight. 5 children
        // in 2 columns gives 3 rows and 2 gaps.
        val rows = if (childCount > 0) {
            (childCount - 1) / column + 1
        } else {
            1
        }
        val childHeight = rows * buttonHeight

        return rowSpacing * (rows - 1) + childHeight
    }

    companion object {
        // Use this to indicate that this column property hasn't been set yet
        const val UNSET = -1
    }
}
