// Stand-in for the Flutter Naver map plugin's map options sink under its short name (the plugin
// and its map are not served): it keeps the two options that merged lambdas hand on.
package mapoptions

import android.graphics.Rect

class SymbolScaleValue {
    var margin: Rect? = null
    var focusRadius: Double = 0.0

    fun setLogoMargin(logoMargin: Rect) {
        margin = logoMargin
    }

    fun setIndoorFocusRadius(radius: Double) {
        focusRadius = radius
    }
}
