package app.ui.screen

import app.callback2.JoinViewModel
import com.naver.maps.map.overlay.Marker

// type 0 sets the view model's id; any other type sets a marker's sub caption halo color.
class ViewModelFieldSetter(private val receiver: Any, private val type: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // A value of the wrong type throws ClassCastException.
        when (type) {
            0 -> {
                val newId = value as String
                (receiver as JoinViewModel).idInputState.value = newId
            }
            else -> {
                (receiver as Marker).setSubCaptionHaloColor((value as Number).toInt())
            }
        }
    }
}
