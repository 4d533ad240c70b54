/*
 * Shows a rolling ticker of notice items in two stacked rows, with the current item on top and the
 * next one below. bind loads the list from MenuRepository and fills both rows through
 * updateNoticeItem. With two or more items it starts a chain: startAnimation waits
 * displayDurationMs and slides the child layout up over switchIntervalMs. The end callback then
 * advances the index, snaps the layout back, refills the rows and calls startAnimation again. hide
 * and onDetachedFromWindow cancel the chain and clear the list, and every row text goes through
 * setNoticeText for translation.
 */
package com.tellania.app.ui.main.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import animation.ViewAnimatorHelper
import animator.ViewPropertyAnimation
import com.tellania.app.R
import app.dispatch.DispatchTextFunction
import app.util.Logger2
import api.model.NoticeItem
import app.navigation2.MenuRepository
import app.translate.WebViewTranslator
import util.ViewUtils2
import java.util.concurrent.atomic.AtomicBoolean

class NoticeTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    /**
     * Filled by bind and emptied by hide, and every ticker index is taken modulo its size.
     */
    private val noticeItems = mutableListOf<NoticeItem>()
    /**
     * Index of the item in the top row, which wraps back to 0 after the last item.
     */
    private var currentIndex = INITIAL_INDEX
    /**
     * Time of the last slide start or end, which the end callback reads to decide whether to
     * advance.
     */
    private var lastSwitchTime: Long = 0
    private var isPaused = false
    /**
     * Index last shown by updateNoticeItem, or -1 when nothing has been shown since bind;
     * getCurrentItem reads it.
     */
    private var currentPosition = -1

    private val childLayout: View
    private val noticeLayout1: View
    private val noticeLayout2: View

    private val textViewName1: TextView
    private val textViewName2: TextView
    private val textViewBadge1: TextView
    private val textViewBadge2: TextView

    /**
     * Set while a slide is scheduled, so startAnimation does not queue a second chain.
     */
    private val isAnimating = AtomicBoolean(false)

    /**
     * Serves both as the slide duration and as the minimum time since lastSwitchTime that the end
     * callback needs before it advances.
     */
    private val switchIntervalMs = 500L
    private val displayDurationMs = 4000L

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_notice_textview, this, true)

        childLayout = findViewById(R.id.layChild)
        noticeLayout1 = findViewById(R.id.notice_lay_01)
        noticeLayout2 = findViewById(R.id.notice_lay_02)

        textViewName1 = findViewById(R.id.notice_txt_01_name)
        textViewName2 = findViewById(R.id.notice_txt_02_name)
        textViewBadge1 = findViewById(R.id.notice_txt_01_badge)
        textViewBadge2 = findViewById(R.id.notice_txt_02_badge)

        ViewUtils2.resetPosition(childLayout)
    }

    /**
     * Shows the raw texts first so each view has content at once. A translation equal to its
     * source text is treated as absent. Only then, and only with lab translation enabled, is a
     * translation requested through a DispatchTextFunction holding the view and the source text.
     */
    private fun setNoticeText(textView1: TextView, text1: String, textView2: TextView, text2: String) {
        textView1.text = text1
        textView2.text = text2

        val translation1 = WebViewTranslator.getTranslation(text1)
        val translation2 = WebViewTranslator.getTranslation(text2)

        if (translation1 != text1) {
            textView1.text = translation1
        } else if (WebViewTranslator.isLabTranslateEnabled()) {
            WebViewTranslator.translateOrCallback(
                text1,
                DispatchTextFunction(2, textView1, text1)
            )
        }
        if (translation2 != text2) {
            textView2.text = translation2
        } else if (WebViewTranslator.isLabTranslateEnabled()) {
            WebViewTranslator.translateOrCallback(
                text2,
                DispatchTextFunction(1, textView2, text2)
            )
        }
    }

    fun bind() {
        try {
            // Index and position are reset first, so a rebind always starts from the first item.
            noticeItems.clear()
            currentIndex = INITIAL_INDEX
            currentPosition = -1

            MenuRepository.loadNoticeMenus(context)?.let { items ->
                noticeItems.addAll(items)
            }

            // A null or empty result from the repository hides the view instead of showing blank
            // rows.
            if (noticeItems.isEmpty()) {
                hide()
                return
            }

            visibility = VISIBLE
            // The listener is detached before cancelling, so the previous chain's callback is no
            // longer attached when its animator is stopped.
            ViewAnimatorHelper.animate(childLayout).setListener(null)
            ViewAnimatorHelper.animate(childLayout).cancel()
            ViewUtils2.resetPosition(childLayout)

            updateNoticeItem(INITIAL_INDEX)
            // A single item has nothing to roll to, so the second row is hidden and blanked and no
            // animation starts.
            if (noticeItems.size > 1) {
                noticeLayout2.visibility = VISIBLE
                startAnimation()
            } else {
                noticeLayout2.visibility = GONE
                textViewName2.text = ""
                textViewBadge2.text = ""
            }
        } catch (e: Exception) {
            Logger2.printError("Error in NoticeTextView.bind(): ${e.message}")
            hide()
        }
    }

    fun hide() {
        try {
            lastSwitchTime = 0L

            noticeItems.clear()
            ViewAnimatorHelper.animate(childLayout).setListener(null)
            ViewAnimatorHelper.animate(childLayout).cancel()
            ViewUtils2.resetPosition(childLayout)
            // Clearing the flag here lets a later bind start a fresh chain.
            isAnimating.set(false)
            visibility = GONE
        } catch (e: Exception) {
            Logger2.printError("Hide error: ${e.message}")
            e.printStackTrace()
        }
    }

    fun startAnimation() {
        // Needs at least two items, and also returns while a chain is already scheduled.
        if (noticeItems.size <= 1 || isAnimating.get()) return

        try {
            isAnimating.set(true)
            lastSwitchTime = System.currentTimeMillis()

            val animator = ViewAnimatorHelper.animate(childLayout)
            // slide distance: 44dp in pixels
            val slideHeight = try {
                // For example, 480 dpi gives 480 / 160 * 44 = 132 px. If reading the metrics
                // fails, the distance is 0 and the rows still swap after the delay, only without
                // motion.
                context.resources.displayMetrics.densityDpi.toFloat() / 160 * 44
            } catch (e: Exception) {
                0f
            }
            // Each item stays on screen for displayDurationMs (4000 ms) before the layout moves up
            // over 500 ms.
            animator
                .translationY(-slideHeight.toInt())
                .setDuration(switchIntervalMs)
                .setStartDelay(displayDurationMs)
                .setListener(object : ViewPropertyAnimation.Listener {
                    override fun onAnimationStart(animation: ViewPropertyAnimation?) {
                        isAnimating.set(false)
                    }

                    override fun onAnimationEnd(animation: ViewPropertyAnimation?) {
                        try {
                            val currentTime = System.currentTimeMillis()
                            // After a normal run about 4500 ms have passed since lastSwitchTime,
                            // so this branch advances. With 3 items, index 2 moves to (2 + 1) % 3
                            // = 0.
                            if (currentTime - lastSwitchTime >= switchIntervalMs) {
                                isPaused = false
                                currentIndex = (currentIndex + 1) % noticeItems.size
                                ViewUtils2.resetPosition(childLayout)
                                ViewAnimatorHelper.animate(childLayout).setListener(null).cancel()
                                updateNoticeItem(currentIndex)
                                isAnimating.set(false)
                                // isAnimating was cleared just above, so this call can schedule
                                // the next slide.
                                startAnimation()
                            } else {
                                // If less than switchIntervalMs has passed, the layout snaps back
                                // without advancing and no new slide is scheduled. The ticker then
                                // rests on the current item until startAnimation is called again.
                                isPaused = true
                                ViewUtils2.resetPosition(childLayout)
                                ViewAnimatorHelper.animate(childLayout).setListener(null).cancel()
                                isAnimating.set(false)
                            }
                            // Stored in both branches, so the next end callback measures from this
                            // moment.
                            lastSwitchTime = currentTime
                        } catch (e: Exception) {
                            Logger2.printError("Animation end error: ${e.message}")
                            isAnimating.set(false)
                            // Any error in the callback stops the ticker and hides the view.
                            hide()
                        }
                    }

                    override fun onAnimationCancel(animation: ViewPropertyAnimation?) {}
                    override fun onAnimationRepeat(animation: ViewPropertyAnimation?) {}
                })
        } catch (e: Exception) {
            Logger2.printError("Animation start error: ${e.message}")
            isAnimating.set(false)
            hide()
        }
    }

    fun updateNoticeItem(index: Int) {
        try {
            // Indexes past the end of the list are ignored, for example after hide has emptied it.
            if (index >= noticeItems.size) return

            currentPosition = index

            val currentItem = noticeItems[index]
            val name1 = currentItem.getTitle()
            val badge1 = currentItem.getTypeName(context)
            setNoticeText(textViewName1, name1, textViewBadge1, badge1)

            // The bottom row gets the following item and wraps around: with 3 items and index 2 it
            // shows item 0. So the row sliding into view already holds what becomes the top item
            // after the reset.
            if (noticeItems.size > 1) {
                val nextIndex = (index + 1) % noticeItems.size
                val nextItem = noticeItems[nextIndex]
                val name2 = nextItem.getTitle()
                val badge2 = nextItem.getTypeName(context)
                setNoticeText(textViewName2, name2, textViewBadge2, badge2)
            }
        } catch (e: Exception) {
            Logger2.printError("Error in updateNoticeItem: ${e.message}")
        }
    }

    fun getCurrentItem(): NoticeItem? = try {
        // hide does not reset currentPosition, so after hide the emptied list makes this access
        // throw and the catch returns null.
        if (currentPosition != -1) noticeItems[currentPosition] else null
    } catch (e: Exception) {
        Logger2.printError("Get current item error: ${e.message}")
        null
    }

    override fun onDetachedFromWindow() {
        // Stops the animation chain and clears the items before the view leaves the window.
        hide()
        super.onDetachedFromWindow()
    }
}
