// Stand-in for an obfuscated library's view holder (w0.ViewHost, not in the tree, no registry
// serves it): the one member SplashResponseHandler's kind 1 reads, the host's view, whose looper
// decides whether a task runs at once or is posted.
package w0

import android.view.View

interface ViewHost {
    val view: View
}
