/*
 * Supplies info window text: when infoWindow.e has a tag, that tag's MarkerItem name is returned
 * coloured black across its full length; otherwise an empty string is returned.
 */
package app.map.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import quaremex.MarkerItem
import com.naver.maps.map.overlay.InfoWindow

class InfoWindowTextAdapter(
    context: Context
): InfoWindow.DefaultTextAdapter(context){
    override fun getText(infoWindow: InfoWindow): CharSequence {
        infoWindow.i()

        val infoWindowTag = infoWindow.e?.tag
        infoWindowTag?.let {
            // Tags here must be MarkerItem instances; any other type makes this cast throw.
            val markerTag = infoWindowTag as MarkerItem
            val spannable = SpannableString(markerTag.getName())
            spannable.setSpan(ForegroundColorSpan(Color.BLACK), 0, markerTag.getName().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        return ""
    }
}
