/*
 * Provides the data-binding adapters that the chat layouts call. They style a talent status box
 * and its label, format message times, size and load chat images, choose user card colors and
 * initials, and load profile pictures. Each adapter is a static function that reads only its
 * arguments and the view's context, so calls may come in any order and repeat on recycled views.
 * Depending on the adapter, bad input clears the view, falls back to a default, or leaves the view
 * as it was.
 */
package sb

import a4.ImagePathBuilder
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.tellania.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.auth.model.ChatTalentInfoItem
import app.auth.model.CustomItem

object ChatBindings {

    /**
     * A null talentInfo hides the box and disables clicks. activeType 1 and 2 each get their own
     * clickable foreground and background, and any other value gets a non-clickable box with no
     * foreground.
     */
    @JvmStatic
    @BindingAdapter("chatStatusStyle")
    fun applyChatStatusStyle(view: FrameLayout, talentInfo: ChatTalentInfoItem?) {
        if (talentInfo == null) {
            view.visibility = View.GONE
            view.isClickable = false
        } else {
            view.visibility = View.VISIBLE
            when (talentInfo.activeType) {
                1 -> {
                    view.isClickable = true
                    view.foreground =
                        view.context.getDrawable(R.drawable.btn_default_round)
                    view.background = view.context.getDrawable(R.drawable.bg_chat_deactive)
                }

                2 -> {
                    view.isClickable = true
                    view.foreground =
                        view.context.getDrawable(R.drawable.btn_default_calvabex)
                    view.background = view.context.getDrawable(R.drawable.bg_chat_active)
                }

                else -> {
                    view.isClickable = false
                    view.foreground = null
                    view.background = view.context.getDrawable(R.drawable.bg_chat_active2)
                }
            }
        }
    }

    /**
     * Shows the talent name, with one text color for activeType 1 and another for every other
     * value. A null talentInfo clears the text.
     */
    @JvmStatic
    @BindingAdapter("chatStatusText")
    fun setChatStatusText(view: TextView, talentInfo: ChatTalentInfoItem?) {
        if (talentInfo == null) {
            view.text = ""
        } else {
            view.text = talentInfo.name
            val colorCode = if (talentInfo.activeType == 1) "#222222" else "#4452D1"
            try {
                view.setTextColor(Color.parseColor(colorCode))
            } catch (e: Exception) {
                view.setTextColor(Color.parseColor("#222222"))
            }
        }
    }

    @JvmStatic
    @BindingAdapter("chatTimeText")
    fun setTimeLabel(view: TextView, date: Date?) {
        // The pattern puts the AM/PM marker before a 12-hour time, so 15:05 formats as "PM 3:05"
        // in an English locale. The marker text follows the default locale.
        val sdf = SimpleDateFormat("a h:mm", Locale.getDefault())
        view.text = if (date == null) "" else sdf.format(date)
    }

    @BindingAdapter("chatImageUrl")
    @JvmStatic
    fun loadChatImage(view: ImageView, url: String?) {
        // The url argument holds JSON for a CustomItem. Null or malformed JSON yields null, and
        // the view is then left as it was.
        val customItem: CustomItem? = try {
            Gson().fromJson(url, CustomItem::class.java)
        } catch (e: Exception) {
            null
        }

        if (customItem != null) {
            // Fit the image into a 240 x 320 box, keeping its aspect ratio
            var w = 0.0
            var h = 0.0

            // Wide images are scaled to width 240 first, then shrunk again if still too tall. For
            // example, 480 x 1280 becomes 240 x 640, then 120 x 320.
            if (customItem.width > 240) {
                w = 240.0
                h = (w * customItem.height) / customItem.width
                if (h > 320.0) {
                    w = (240.0 * 320.0) / h
                    h = 320.0
                }
            } else if (customItem.height > 320) {
                // Tall images that are not too wide are scaled to height 320, so 200 x 640 becomes
                // 100 x 320. Images already inside the box keep their own size.
                h = 320.0
                w = (h * customItem.width) / customItem.height
                if (w > 240.0) {
                    h = (240.0 * 320.0) / w
                    w = 240.0
                }
            } else {
                w = customItem.width.toDouble()
                h = customItem.height.toDouble()
            }

            val params = view.layoutParams

            // A zero or negative result, for example when the item's width or height is 0, skips
            // the computed box and sizes both sides with dpToPx(-2).
            if (w <= 0.0 || h <= 0.0) {
                params.width = dpToPx(view.context, -2).toInt()
                params.height = dpToPx(view.context, -2).toInt()
            } else {
                params.width = dpToPx(view.context, w.toInt()).toInt()
                params.height = dpToPx(view.context, h.toInt()).toInt()
            }

            // A case-insensitive "http" prefix, which also matches https, loads through a GlideUrl
            // with ImagePathBuilder as its headers argument. Any other thumbUrl, including null
            // read as an empty string, is parsed as a Uri.
            if ((customItem.thumbUrl ?: "").lowercase(Locale.getDefault()).startsWith("http")) {
                Glide.with(view.context)
                        .load(GlideUrl(customItem.thumbUrl ?: "", ImagePathBuilder()))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .into(view)
            } else {
                Glide.with(view.context)
                        .load(Uri.parse(customItem.thumbUrl ?: ""))
                        .centerCrop()
                        .into(view)
            }
        }
    }

    /**
     * The last character of the string, read as a digit, indexes the color array, so "user7" uses
     * colors[7]. A null, empty or non-digit ending uses colors[0]. An array with fewer than 10
     * entries leaves the card unchanged.
     */
    @JvmStatic
    @BindingAdapter("chatCardviewBackground")
    fun setUserCardColor(view: CardView, char: String?) {
        val colors = view.context.resources.getStringArray(R.array.calvabex_user_color)
        if (colors.size >= 10) {
            try {
                if (char.isNullOrEmpty()) {
                    view.setCardBackgroundColor(Color.parseColor(colors[0]))
                } else {
                    val colorNum = char.last().toString().toInt()
                    view.setCardBackgroundColor(
                            Color.parseColor(
                                    colors[colorNum]
                            )
                    )
                }
            } catch (e: Exception) {
                view.setCardBackgroundColor(Color.parseColor(colors[0]))
            }
        }
    }

    /**
     * Shows only the first character, so "Kim" shows "K". A null or empty string clears the text.
     */
    @JvmStatic
    @BindingAdapter("chatTextViewFirstChar")
    fun setFirstCharacter(view: TextView, string: String?) {
        try {
            if (string.isNullOrEmpty()) {
                view.text = ""
            } else {
                view.text = string.first().toString()
            }
        } catch (e: Exception) {
            view.text = ""
        }
    }

    /**
     * A null url leaves the view as it was. The PROFILE_NONE marker sets the empty-profile
     * drawable directly. Any other string loads through Glide, showing that same drawable while
     * loading and on failure.
     */
    @JvmStatic
    @BindingAdapter("chatProfileImage")
    fun loadProfileImage(view: ImageView, url: String?) {
        if (url == null) {
            return
        }

        if (url == "PROFILE_NONE") {
            view.setImageResource(R.drawable.chat_empty_pf)
            return
        }

        Glide.with(view.context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.chat_empty_pf)
                .error(R.drawable.chat_empty_pf)
                .into(view)
    }

    /**
     * This is not a binding adapter. It selects the view when its tag string equals the index in
     * decimal (tag "2" with index 2) and deselects it otherwise.
     */
    @JvmStatic
    fun setSelectedIfTagMatches(index: Int, view: View) {
        val tag = view.getTag() as String
        view.setSelected(tag == index.toString())
    }

    // Converts dp to px from the screen density; 0 if the metrics can't be read
    private fun dpToPx(context: Context, dp: Int): Float {
        var px = 0.0F
        try {
            // 160 dpi is the 1:1 baseline, so 240 dp at 480 dpi gives 720 px.
            px = context.resources.displayMetrics.densityDpi.toFloat() / 160 * dp
        } catch (e: Exception) {
        }
        return px
    }
}
