/*
 * Inflates, in sorted order, every layout listed in the generated data-binding mapper's tag map.
 * Each one goes into a fresh FrameLayout set as the activity's content, which is measured exactly
 * to 360 by 740 and laid out. overlaps then gathers the views that paint, each with its rectangle
 * clipped to its ancestors. It reports every intersecting pair unless one contains the other or
 * one is a plain View used as a backdrop. A layout that fails to bind or inflate becomes a fault
 * with its root cause instead of stopping the loop, and the test fails once at the end with every
 * fault listed.
 */
package com.tellania.app

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every layout that the data-binding mapper names inflates through DataBindingUtil into its
 * binding, and laid out on a phone's screen no two of its shown views are drawn over each other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MapperLayoutsTest {

    @Test
    fun everyLayoutBindsAndShowsItsViewsApart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val faults = mutableListOf<String>()
        for ((tag, id) in DataBinderMapperImpl.TagIdMap.tagToId.toSortedMap()) {
            // Tags have the form layout/name_0; for example layout/item_job_0 becomes item_job for
            // the messages.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            try {
                val parent = FrameLayout(activity)
                activity.setContentView(parent)
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, parent, false)
                // A null binding is counted as a fault and the next layout is tried.
                if (binding == null) { faults += "$name: no binding"; continue }
                val root = binding.root
                parent.addView(root)
                // Exact specs force the parent to the screen size the config names, whatever the
                // layout asks for.
                parent.measure(
                    View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.EXACTLY))
                parent.layout(0, 0, 360, 740)
                overlaps(root, name, faults)
            } catch (t: Throwable) {
                var cause = t
                // Follows the chain of causes to the deepest one; the identity check stops on an
                // exception that is its own cause.
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                // Keeps only the message's first line and the top stack frame so each fault fits
                // on one line.
                faults += "$name: ${cause.javaClass.simpleName}: ${cause.message?.lineSequence()?.firstOrNull()} at ${cause.stackTrace.firstOrNull()}"
            }
        }
        assertTrue(faults.size.toString() + " faults:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** Views that draw: shown leaves with a size, and shown containers with a background. */
    private fun overlaps(root: View, name: String, faults: MutableList<String>) {
        val drawn = mutableListOf<Pair<View, Rect>>()
        // A view is drawn only inside its parents' bounds; a library view's own children (a
        // player's or a camera's surface and overlays) are the library's.
        fun walk(v: View, x: Int, y: Int, clip: Rect) {
            // Gone, invisible and zero-sized views paint nothing, and their children are not
            // visited.
            if (v.visibility != View.VISIBLE || v.width <= 0 || v.height <= 0) return
            // x and y are the parent's origin in root coordinates, already shifted by the parent's
            // scroll.
            val r = Rect(x + v.left, y + v.top, x + v.right, y + v.bottom)
            // intersect clips r in place, so r becomes the visible part and, in turn, the clip for
            // the children.
            if (!r.intersect(clip)) return
            val plain = v is ViewGroup || v.javaClass == View::class.java
            // Other widgets always count; a ViewGroup or a bare View counts only when it has a
            // background.
            if (!plain || v.background != null) drawn += v to r
            // The children of a RecyclerView and of the two listed libraries' views are not
            // walked.
            if (v is ViewGroup && v !is androidx.recyclerview.widget.RecyclerView
                && !v.javaClass.name.startsWith("com.google.android.exoplayer2")
                && !v.javaClass.name.startsWith("com.otaliastudios.cameraview")) {
                for (k in 0 until v.childCount) walk(v.getChildAt(k), x + v.left - v.scrollX, y + v.top - v.scrollY, r)
            }
        }
        // Starting at minus the root's offset puts the root's rectangle at the origin: a root 360
        // wide and 740 tall gives 0,0,360,740 wherever it sits.
        walk(root, -root.left, -root.top, Rect(0, 0, 360, 740))
        for (i in drawn.indices) for (j in i + 1 until drawn.size) {
            val (a, ra) = drawn[i]
            val (b, rb) = drawn[j]
            // A plain view that only paints a background behind a whole view is its backdrop.
            fun backdrop(v: View, r: Rect, over: Rect) = v.javaClass == View::class.java && r.contains(over)
            // Ancestor and descendant pairs are skipped since a parent's background lies under its
            // children; a bare View at 0,0,360,100 behind a TextView at 10,10,100,40 contains it
            // and counts as a backdrop.
            if (Rect.intersects(ra, rb) && !contains(a, b) && !contains(b, a) && !backdrop(a, ra, rb) && !backdrop(b, rb, ra)) {
                // b comes later in pre-order, the order in which siblings' subtrees draw, so it is
                // named as the one on top.
                faults += "$name: ${label(b)} over ${label(a)}"
            }
        }
    }

    private fun contains(outer: View, inner: View): Boolean {
        var p = inner.parent
        // Walks up the parent chain and stops at the first parent that is not a View, such as the
        // view root.
        while (p is View) { if (p === outer) return true; p = p.parent }
        return false
    }

    private fun label(v: View): String {
        // An id with no resource entry name gives an empty name, so only the class is shown.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        return v.javaClass.simpleName + (if (id.isNotEmpty()) "#$id" else "")
    }
}
