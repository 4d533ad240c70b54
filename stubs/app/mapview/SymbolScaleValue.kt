// Stand-in for the map state holder of a Naver Maps Compose wrapper (not in the tree and not served)
// under the short name the merged lambdas use: it keeps the map type set on it; nothing is drawn.
package app.mapview

class SymbolScaleValue {
    var currentMapType: Any? = null
        private set

    fun setMapType(type: Any?) {
        currentMapType = type
    }
}
