/*
 * Gives l5.ViewDataBindingAdapter the short accessors the package's adapters call, each forwarding
 * straight to the binding's own member.
 */
package app.keyword.ui

import android.view.View

// The adapters of this package read a binding's root as d0 and run its pending bindings as g(),
// the short names of ViewDataBinding.getRoot() and executePendingBindings().
internal val l5.ViewDataBindingAdapter.d0: View get() = root

/**
 * Returns whatever executePendingBindings returns and does nothing else.
 */
internal fun l5.ViewDataBindingAdapter.g() = executePendingBindings()
