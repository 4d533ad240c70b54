package h60

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

/** The owner of a view model: the store that keeps it and its saved state. */
class ViewModelOwner(@JvmField val store: ViewModelStore, @JvmField val stateRegistry: SavedStateRegistryOwner? = null)
