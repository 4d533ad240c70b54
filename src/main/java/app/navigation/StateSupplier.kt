/*
 * Supplies a value on demand, selected by kind. Kind 0 returns the SavedStateHandle of a back
 * stack entry, but only after lifecycle checks pass. Any other kind delegates to a static call on
 * the owner, cast to AdListViewImpl.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tnkfactory.ad.AdListViewImpl
import s6.BackStackEntryState

class StateSupplier(val owner: LifecycleOwner, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // kind 0: saved state handle of a back stack entry, only while the entry is alive
            0 -> {
                // The precondition is that the entry has been added and that its lifecycle is not
                // DESTROYED. Otherwise IllegalStateException is thrown.
                val entryState = (owner as AdLogsPagerAdapter).entryState
                if (!entryState.isAdded) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycleRegistry.state == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // ViewModelProvider returns the existing SavedStateViewModel from the entry's
                // store when one is present. Repeated calls therefore yield the same handle for
                // the same entry.
                ViewModelProvider.create(
                    entryState.entry,
                    entryState.factory.value as ViewModelProvider.Factory
                ).get(BackStackEntryState.SavedStateViewModel::class).handle
            }
            else -> AdListViewImpl.a(owner as AdListViewImpl)
        }
    }
}
