/*
 * Gives every RecyclerView holder a typed data binding object that is bound to the holder's item
 * view when the holder is constructed.
 */
package app.binding

import androidx.databinding.DataBindingUtil
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding

abstract class BindingViewHolder<T : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val binding = DataBindingUtil.bind<T>(view)
}
