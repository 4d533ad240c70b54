package app.image

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageLoadUtils {

    @JvmStatic
    fun loadImage(view: AppCompatImageView, url: String?) {
        // Null or empty URLs skip the load, and any load failure is printed rather than thrown.
        try {
            if (url.isNullOrEmpty().not()) {
                Glide.with(view.context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(view)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
