/*
 * Shows a short bottom-centred toast built from a custom layout with the message and an optional
 * icon. A repeat of the last shown message within 2 s is dropped, using the top-level lastMessage
 * and lastShownAt that every call reads and writes. If building the custom view throws, a plain
 * text toast is shown instead.
 */
@file:JvmName("ToastKt")

package app.ads.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.tellania.app.R

fun showToast(context: Context, message: String, iconRes: Int? = null, offsetDp: Int? = null) {
    val now = System.currentTimeMillis()
    // Only identical text is held back, and any other message resets the record. A, B, A in quick
    // succession all show.
    if (message == lastMessage && now - lastShownAt < 2000) return //쿨다운
    // The record is written before the view is built, so a call that falls back to the plain toast
    // still starts the cooldown.
    lastMessage = message
    lastShownAt = now

    try {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.tellania_custom_toast, null)

        val icon = layout.findViewById<ImageView>(R.id.iv_icon)
        val text = layout.findViewById<TextView>(R.id.tv_message)
        text.text = message
        if (iconRes != null) {
            icon.setImageResource(iconRes)
            icon.visibility = View.VISIBLE
           (text.layoutParams as? LinearLayout.LayoutParams)?.let {
                // Converts the 6 dp gap beside the icon to px, giving 15 px at density 2.5.
                it.marginStart = (6 * context.resources.displayMetrics.density).toInt()
                text.layoutParams = it
            }
        } else {
            icon.visibility = View.GONE
            (text.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.marginStart = 0
                text.layoutParams = it
            }
        }

        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        // Defaults to 104 dp above the bottom edge, which is 312 px at density 3.
        val offsetPx = ((offsetDp ?: 104) * context.resources.displayMetrics.density).toInt()
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, offsetPx)
        toast.view = layout
        toast.show()
    } catch (e: Exception) {
        e.printStackTrace()
        // The fallback drops the icon and the custom offset.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Top-level state shared by all callers and contexts, so the cooldown spans the whole process.
 */
var lastMessage: String? = null
var lastShownAt: Long = 0L
