/*
 * Holds the views of a search bar, each set once in the constructor: a text input, a clear frame
 * and a clear button, two image views and a divider. It also has a SearchHomeViewModel2 field with
 * an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.code.viewmodel.SearchHomeViewModel2;

public abstract class SearchBarBinding7 extends BindingUtil {


    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout clearContainer;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView micIcon;
    @NonNull
    public final View dividerView;

    public SearchHomeViewModel2 searchModel;

    /**
     * Arguments are stored in order, so the first image view becomes searchIcon and the second
     * becomes micIcon.
     */
    public SearchBarBinding7(DataBindingComponent component, View view
            , EditText edittext, FrameLayout clearFrame, ImageButton imageButton, ImageView imageView
            , ImageView imageView2, View divider) {
        super(view, 3, component);
        this.searchInput = edittext;
        this.clearContainer = clearFrame;
        this.clearButton = imageButton;
        this.searchIcon = imageView;
        this.micIcon = imageView2;
        this.dividerView = divider;
    }

    public abstract void setSearchModel(SearchHomeViewModel2 searchModel);

}
