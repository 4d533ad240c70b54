package app.obvavik

import a10.c_2

object EventHub {
    /**
     * Typed Any, so subscribers must check each item's type, e.g. TargetItem.
     */
    val events = c_2<Any>()
}
