/*
 * Serves a bundled JPEG from an in-process HTTP server on a loopback port. It then opens the
 * full-image viewer with a url extra pointing there plus the chat's param extras, and waits until
 * the TouchImageView has a drawable. A synthetic two-finger gesture from pinch then spreads the
 * fingers, and the zoom must pass 1.5. The server is stopped in finally, so it closes even when an
 * assertion fails.
 */
package com.tellania.app.ui.common

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.sun.net.httpserver.HttpServer
import com.tellania.app.ui.common.custom_view.TouchImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** J15: the full-image viewer, opened with the extras the chat room gives it, shows the image and zooms on a pinch. */
@RunWith(RobolectricTestRunner::class)
class TouchImageViewerTest {

    /**
     * Builds a horizontal pinch centred on the view. Both pointers sit spread pixels left and
     * right of the centre, so their distance is twice spread, and spread grows 10 at a time until
     * it reaches to. With 40 and 200, sixteen moves take the distance from 80 to 400 pixels, five
     * times wider.
     */
    private fun pinch(view: TouchImageView, from: Float, to: Float) {
        // Every event shares t as its down time, so they form one gesture.
        val t = SystemClock.uptimeMillis()
        val cx = view.width / 2f
        val cy = view.height / 2f
        fun event(action: Int, spread: Float, count: Int = 2): MotionEvent {
            val ids = arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 })
            val coords = arrayOf(
                MotionEvent.PointerCoords().apply { x = cx - spread; y = cy },
                MotionEvent.PointerCoords().apply { x = cx + spread; y = cy },
            )
            // count trims the arrays to the first pointer for the one-finger down and up. The
            // remaining arguments are zero meta and button state, unit precision, and zero device,
            // edge flags, source and flags.
            return MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, count, ids.copyOf(count).requireNoNulls(), coords.copyOf(count).requireNoNulls(), 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from, 1))
        // The second finger goes down as pointer index 1, encoded in the action's pointer-index
        // bits.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from))
        var spread = from
        while (spread < to) {
            spread += 10f
            // The real sleep spaces the events' times apart.
            SystemClock.sleep(10)
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, spread))
        }
        // Pointer 1 lifts first, then the last finger ends the gesture with a one-pointer up.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), spread))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, spread, 1))
    }

    @Test
    fun chatImageIsShownAndZoomsOnAPinch() {
        // the chat's image address: a small picture served on this machine
        val picture = javaClass.getResourceAsStream("/capture/picture.jpg")!!.readAllBytes()
        // Port 0 picks a free port, and a backlog of 0 takes the system default.
        val files = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path answers with the same image, so the path in the url needs no file behind it.
        files.createContext("/") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/jpeg")
            exchange.sendResponseHeaders(200, picture.size.toLong())
            exchange.responseBody.use { it.write(picture) }
        }
        files.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val url = "http://127.0.0.1:${files.address.port}/chat/photo.jpg"
            val intent = Intent(app, ActTouchImageView::class.java)
                .putExtra("url", url)
                .putExtra("param", "GRP_7001")
                .putExtra("param2", "2024-01-01")
            Robolectric.buildActivity(ActTouchImageView::class.java, intent).setup().use { c ->
                val activity = c.get()
                val image = findTouchImage(activity.window.decorView)!!
                // Up to 200 passes of 50 ms fake time and 10 ms real sleep while the image loads
                // on other threads.
                for (i in 0 until 200) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    if (image.drawable != null) break
                    Thread.sleep(10)
                }
                assertTrue("the image is shown", image.drawable != null)
                // The zoom is exactly 1 before any gesture.
                assertEquals(1f, image.currentZoom)
                pinch(image, 40f, 200f)
                assertTrue("zoomed: ${image.currentZoom}", image.currentZoom > 1.5f)
            }
        } finally {
            files.stop(0)
        }
    }

    /**
     * Depth-first search for the first TouchImageView in the viewer's view tree, or null if there
     * is none.
     */
    private fun findTouchImage(view: android.view.View): TouchImageView? = when (view) {
        is TouchImageView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTouchImage(view.getChildAt(it)) }
        else -> null
    }
}
