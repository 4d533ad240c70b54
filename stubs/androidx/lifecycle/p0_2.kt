// Short name for lifecycle-viewmodel-savedstate's SavedStateHandleSupport: a() is its public
// createSavedStateHandle(CreationExtras).
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

object p0_2 {
    @JvmStatic
    fun a(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
