package app.image

import androidx.appcompat.widget.AppCompatImageView
import app.image.cache.CachePolicy
import com.bumptech.glide.b_2
import com.bumptech.glide.l_2

object ImageLoadUtils {

    @JvmStatic
    fun loadImage(view: AppCompatImageView, url: String?) {
        // Null or empty URLs skip the load, and any load failure is printed rather than thrown.
        try {
            if (url.isNullOrEmpty().not()) {
                (b_2.d(view.context).e(url).d(CachePolicy.DEFAULT) as l_2<*>).z(view)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
