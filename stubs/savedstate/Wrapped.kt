// Stand-in for the unnamed library holder that a merged ViewModel-factory lambda wraps a
// SavedStateHandle in (the class is not in the tree): it keeps the handle.
package savedstate

import androidx.lifecycle.SavedStateHandle

class Wrapped(val handle: SavedStateHandle)
