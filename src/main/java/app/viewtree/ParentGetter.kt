/*
 * Function giving a view parent's own parent, null at the top; one shared instance.
 */
package app.viewtree

import android.view.ViewParent

class ParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(child: ViewParent): ViewParent? {
        return child.parent
    }

    companion object {
        val PARENT_GETTER = ParentGetter()
    }
}
