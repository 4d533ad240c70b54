// Stand-in for the Naver ad SDK image loader's decoder (absent from the tree): decodes image bytes
// with BitmapFactory.
package decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class DecoderFactory {
    fun decode(bytes: ByteArray): Bitmap =
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalArgumentException("Not an image.")
}
