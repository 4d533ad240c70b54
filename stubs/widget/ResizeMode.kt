// Stand-in for the resize modes of the Naver ad SDK core's aspect-ratio views (not served by any
// registry). ViewShapeDelegate branches on the declaration order: FIT, FIXED_WIDTH, FIXED_HEIGHT, ZOOM.
package widget

enum class ResizeMode(val value: Int) {
    FIT(0),
    FIXED_WIDTH(1),
    FIXED_HEIGHT(2),
    ZOOM(3),
}
