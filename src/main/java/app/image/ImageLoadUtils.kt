package app.image

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ImageLoadUtils {

    /** The options every image of these views is loaded with (Glide's defaults). */
    @JvmField
    val requestOption: RequestOptions = RequestOptions()

    @JvmStatic
    fun loadImage(view: AppCompatImageView, url: String?) {
        // Null or empty URLs skip the load, and any load failure is printed rather than thrown.
        try {
            if (url.isNullOrEmpty().not()) {
                Glide.with(view.context).load(url).apply(requestOption).into(view)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
