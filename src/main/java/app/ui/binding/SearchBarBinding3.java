/*
 * Holds a search bar's views: the text input inside its frame, a clear button, search and voice
 * icons, and a divider. The view model is not set here; subclasses implement setViewModel, and
 * mViewModel starts as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.code.viewmodel.SearchHomeViewModel;

public abstract class SearchBarBinding3 extends BindingUtil {

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final FrameLayout searchFrame;

    public SearchHomeViewModel mViewModel;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView voiceIcon;

    /**
     * The parameter order differs from the field order, and searchIcon and voiceIcon share a type,
     * so swapping them still compiles.
     */
    public SearchBarBinding3(DataBindingComponent component, View root, AppCompatEditText searchInput, FrameLayout searchFrame, ImageButton clearButton, AppCompatImageView searchIcon, AppCompatImageView voiceIcon, View divider) {
        super(root, 3, component);
        this.searchInput = searchInput;
        this.searchFrame = searchFrame;
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.voiceIcon = voiceIcon;
        this.divider = divider;
    }

    public abstract void setViewModel(SearchHomeViewModel viewModel);
}
