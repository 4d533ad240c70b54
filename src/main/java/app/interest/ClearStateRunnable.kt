/*
 * One show flag drives all three steps in a fixed order, so the visibility, guide line and search
 * bar are set from the same value.
 */
package app.interest

/**
 * Shows or hides the people map's main UI (main visibility, the bottom guide line margin and the
 * search bar) on the UI thread. kind 0 hides it (the list sheet is open, or the map is in its
 * full-screen mode), kind 1 shows it again (full-screen mode ends), and any other kind follows
 * the view model: hidden while isRefreshing (full-screen mode) is set.
 */
class ClearStateRunnable(val fragment: PeopleMapFragment, val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isCreated) return
        // Example: kind 2 while isRefreshing is true gives show false, which hides everything just
        // as kind 0 does.
        val show = when (kind) {
            0 -> false
            1 -> true
            else -> !fragment.getViewModel2().isRefreshing
        }
        fragment.setMainVisibility(show)
        PeopleMapFragment.animateGuideLineMargin(fragment, show)
        fragment.animateSearchBarToggle(show)
    }
}
