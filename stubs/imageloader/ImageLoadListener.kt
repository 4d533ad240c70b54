// Stand-in for the Naver ad SDK image loader's callback (absent from the tree).
package imageloader

import android.graphics.Bitmap

interface ImageLoadListener {
    fun onResponse(request: ImageRequest, response: Bitmap)

    fun onFailure(request: ImageRequest, e: Exception)
}
