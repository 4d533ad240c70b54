/*
 * Holds the views of a search bar: an edit field in a container, a clear button in its own frame,
 * a search icon and a divider. It also holds the SearchHomeViewModel bound as searchState through
 * an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.code.viewmodel.SearchHomeViewModel;

public abstract class SearchBarBinding5 extends l5.ViewDataBindingAdapter {

    /**
     * Null until set, since the constructor does not assign it.
     */
    public SearchHomeViewModel searchState;

    @NonNull
    public final FrameLayout searchFrame;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final FrameLayout clearContainer;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final View divider;

    /**
     * The two FrameLayout arguments go to searchFrame and clearContainer in that order, and the
     * divider, a plain View, comes last.
     */
    public SearchBarBinding5(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, FrameLayout frameLayout2, ImageButton imageButton, AppCompatImageView appCompatImageView, View divider) {
        super(view, 3, dataBindingComponent);
        this.searchFrame = frameLayout;
        this.searchContainer = constraintLayout;
        this.searchInput = appCompatEditText;
        this.clearContainer = frameLayout2;
        this.clearButton = imageButton;
        this.searchIcon = appCompatImageView;
        this.divider = divider;
    }

    public abstract void setSearchState(SearchHomeViewModel searchHomeViewModel);
}
