/*
 * Holds a title text view, a recycler list and a "more" text view as final fields, plus a
 * SearchConditionViewModel whose setter is abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.code.viewmodel.SearchConditionViewModel;

public abstract class RecyclerSectionBinding extends BindingUtil {


    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView moreView;

    public SearchConditionViewModel sectionModel;

    /**
     * Parameter order differs from field order: the second argument becomes moreView and the third
     * becomes listView.
     */
    public RecyclerSectionBinding(View view, TextView captionView, TextView shortcutView
            , RecyclerView infoList, DataBindingComponent component) {
        super(view, 4, component);
        this.titleView = captionView;
        this.listView = infoList;
        this.moreView = shortcutView;
    }

    public abstract void setSectionModel(SearchConditionViewModel sectionModel);

}
