/*
 * Fetches a ViewModel through Koin: the owner lambda supplies a store and a state registry,
 * default creation extras come from that registry when it offers them, and Koin's resolveViewModel
 * creates the instance or reuses the one already in that store.
 */
package i60

import android.content.ComponentCallbacks
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

/** Stand-in for Koin's getViewModel: the view model of [type] kept in the owner's store. */
@OptIn(KoinInternalApi::class)
object ViewModelResolver {
    @JvmStatic
    fun <T : ViewModel> a(component: ComponentCallbacks, type: KClass<T>, owner: () -> h60.ViewModelOwner): T {
        // Called once per lookup, so the extras and the resolution use the same owner.
        val viewModelOwner = owner()
        // A registry without a default factory falls back to empty extras.
        val extras = (viewModelOwner.stateRegistry as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        return resolveViewModel(type, viewModelOwner.store, null, extras, null, component.getKoinScope(), null)
    }
}
