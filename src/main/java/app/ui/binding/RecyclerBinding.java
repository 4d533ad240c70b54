/*
 * Abstract binding that pairs a RecyclerView with a header held as a nested GridBinding2, and
 * keeps an AlarmSettingsViewModel in the public, non-final listAdapter field; no setter is
 * declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.AlarmSettingsViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final GridBinding2 headerBinding;
    public AlarmSettingsViewModel listAdapter;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(DataBindingComponent _bindingComponent, View _root,
            GridBinding2 headerBinding, RecyclerView recyclerView) {
        super(_root, 3, _bindingComponent);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }
}
