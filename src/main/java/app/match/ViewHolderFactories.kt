/*
 * Exposes one shared function object that wraps a View in a new AssetEntry on each call.
 */
package app.match

class ViewHolderFactories {
    companion object {
        @JvmField
        val factory: (android.view.View) -> AssetEntry = ViewHolderConstructor()
    }

    private class ViewHolderConstructor
        : (android.view.View) -> AssetEntry {
        override fun invoke(view: android.view.View): AssetEntry {
            return AssetEntry(view)
        }
    }
}
