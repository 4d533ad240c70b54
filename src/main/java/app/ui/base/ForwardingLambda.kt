/*
 * Maps its argument by type: 0 accepts a Retrofit Response and returns Unit, while any other value
 * builds a navigation ClearEntryStateViewModel; an argument of the wrong class throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.base

import androidx.lifecycle.viewmodel.CreationExtras
import retrofit2.Response

class ForwardingLambda(private val type: Int) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        return when (type) {
            0 -> {
                p1 as Response<*>
                Unit
            }
            else -> {
                p1 as CreationExtras
                androidx.navigation.fragment.FragmentNavigator.ClearEntryStateViewModel()
            }
        }
    }
}
