// Stand-in for Compose UI's text toolbar (internal to androidx.compose.ui): holds the action mode it
// shows, so a refresh can invalidate it.
package app.toolbar

import android.view.ActionMode

open class ActionModeHost {
    @JvmField
    var actionMode: ActionMode? = null
}
