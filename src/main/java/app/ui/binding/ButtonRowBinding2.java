/*
 * Declares the view holder for a button-row layout. The root, two divider views and a text view
 * are handed in once and kept in final fields. The index and menu item are plain public fields
 * that nothing here watches, so assigning them schedules no rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.menu.MenuItem2;

public abstract class ButtonRowBinding2 extends ViewDataBinding {

    // variables
    public int mIndex;
    /**
     * Written directly, with no setter and no dirty bit in this class.
     */
    public MenuItem2 mData;
    // views
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View topLine;
    @NonNull
    public final AppCompatTextView txtCornet;

    public ButtonRowBinding2(DataBindingComponent _bindingComponent, View _root, View bottomLine, View topLine, AppCompatTextView txtCornet) {
        super(_root, 1, _bindingComponent);
        this.bottomLine = bottomLine;
        this.topLine = topLine;
        this.txtCornet = txtCornet;
    }

}
