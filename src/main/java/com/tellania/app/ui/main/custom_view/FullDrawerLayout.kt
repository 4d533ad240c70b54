/*
 * Provides a drawer layout that leaves a strip of the parent's width uncovered and stops the open
 * drawer from being swiped shut while the user drags vertically. The init block reads extraMargin,
 * and onMeasure uses it to narrow the drawer children. onInterceptTouchEvent follows one gesture
 * at a time through isDragging and downY and changes the lock mode before DrawerLayout sees each
 * event.
 */
package com.tellania.app.ui.main.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.tellania.app.R
import kotlin.math.abs

class FullDrawerLayout(context: Context, attrs: AttributeSet) : DrawerLayout(context, attrs, 0) {
    /**
     * This gesture state is meaningful only while the child at index 1 is an open drawer. Every
     * other path resets it to false and zero.
     */
    private var isDragging = false
    private var downY = 0f
    private var currentY = 0f
    private val extraMargin: Int

    /**
     * Only the lock mode changes here; DrawerLayout still decides whether to intercept. Example:
     * down at y = 200, then a move to y = 235 gives 35 > 30, so the drawer locks open. Because
     * isDragging stays true, the lock holds for the rest of the gesture, until up, cancel or any
     * other action unlocks it.
     */
    override fun onInterceptTouchEvent(arg0: MotionEvent): Boolean {
        try {
            // Drag handling applies only when a child exists at index 1 and that drawer is open.
            // Otherwise the drag state is cleared and the drawer unlocked.
            val child = getChildAt(1)
            if (child != null && isDrawerOpen(child)) {
                currentY = arg0.y
                val currentX = arg0.x
                if (arg0.action == MotionEvent.ACTION_DOWN) {
                    // Unlocking on down lets each new gesture start free, even after a previous
                    // gesture left the drawer locked.
                    setDrawerLockMode(LOCK_MODE_UNLOCKED)
                    val tappedX = arg0.x
                    val tappedY = arg0.y
                    downY = tappedY
                } else if (arg0.action == MotionEvent.ACTION_MOVE) {
                    if (isDragging || abs(downY - currentY) > 30f) {
                        isDragging = true
                        setDrawerLockMode(LOCK_MODE_LOCKED_OPEN)
                    }
                } else {
                    isDragging = false
                    currentY = 0f
                    downY = 0f
                    setDrawerLockMode(LOCK_MODE_UNLOCKED)
                }
            } else {
                isDragging = false
                currentY = 0f
                downY = 0f
                setDrawerLockMode(LOCK_MODE_UNLOCKED)
            }
        } catch (e: Exception) {
            isDragging = false
            currentY = 0f
            downY = 0f
            setDrawerLockMode(LOCK_MODE_UNLOCKED)
        }
        return super.onInterceptTouchEvent(arg0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Like DrawerLayout, it requires exact sizes, takes the full spec size and skips GONE
        // children.
        if (widthMode != MeasureSpec.EXACTLY
            || heightMode != MeasureSpec.EXACTLY
        ) {
            throw IllegalArgumentException("DrawerLayout must be measured with MeasureSpec.EXACTLY.")
        }
        setMeasuredDimension(widthSize, heightSize)
        val childCount: Int = getChildCount()
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.getVisibility() == View.GONE) {
                continue
            }
            val lp: DrawerLayout.LayoutParams = child.getLayoutParams() as DrawerLayout.LayoutParams
            if (lp.gravity == Gravity.NO_GRAVITY) {
                // Child view is a regular ContentView
                val contentWidthSpec: Int =
                    MeasureSpec.makeMeasureSpec(widthSize - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY)
                val contentHeightSpec: Int =
                    MeasureSpec.makeMeasureSpec(heightSize - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY)
                child.measure(contentWidthSpec, contentHeightSpec)
            } else if ((Gravity.getAbsoluteGravity(lp.gravity, child.layoutDirection)
                        and Gravity.HORIZONTAL_GRAVITY_MASK) == 0
            ) {
                throw IllegalStateException(
                    ("Child " + child + " at index " + i
                            + " does not have a valid layout_gravity - must be Gravity.LEFT,"
                            + " Gravity.RIGHT or Gravity.NO_GRAVITY")
                )
            } else {
                // extraMargin counts as padding in getChildMeasureSpec. Example: width 1080,
                // extraMargin 100, no margins and width MATCH_PARENT give a 980-px drawer.
                val childAbsGravity: Int = Gravity.getAbsoluteGravity(lp.gravity, child.layoutDirection)
                // The drawer leaves extraMargin of the parent width uncovered
                child.measure(
                    getChildMeasureSpec(
                        widthMeasureSpec,
                        extraMargin + (lp.leftMargin + lp.rightMargin),
                        lp.width
                    ),
                    getChildMeasureSpec(
                        heightMeasureSpec,
                        lp.topMargin + lp.bottomMargin,
                        lp.height
                    )
                )
            }
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FullDrawerLayout)
        // Reads the styleable's first attribute as an int. The default of 0 lets a MATCH_PARENT
        // drawer span the full width.
        extraMargin = a.getInt(0, 0)
    }
}
