/*
 * Abstract binding for a search form made of two text inputs in their own containers, a clear
 * icon, a search icon and one plain view. It holds a SearchConditionViewModel as cancelListener,
 * which subclasses apply through setCancelListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.code.viewmodel.SearchConditionViewModel;

import androidx.databinding.DataBindingComponent;

public abstract class SearchFormBinding extends databinding.BindingUtil {
    @NonNull
    public final android.widget.ImageView clearIcon;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.view.View dominantId;
    @NonNull
    public final android.widget.EditText keywordInput;
    @NonNull
    public final android.widget.EditText locationInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout keywordContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationContainer;
    public SearchConditionViewModel cancelListener;

    /**
     * dominantId comes last among the parameters but is declared third among the fields. Arguments
     * bind by position, and the two EditTexts and two containers share types, so a swap would
     * still compile.
     */
    public SearchFormBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView clearIcon
        , android.widget.ImageView searchIcon
        , android.widget.EditText keywordInput
        , android.widget.EditText locationInput
        , androidx.constraintlayout.widget.ConstraintLayout keywordContainer
        , androidx.constraintlayout.widget.ConstraintLayout locationContainer
        , android.view.View dominantId
    ) {
        // Passes the root, 3 and the component to the superclass before the seven views are
        // stored.
        super(_root, 3, _bindingComponent);
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.keywordInput = keywordInput;
        this.locationInput = locationInput;
        this.keywordContainer = keywordContainer;
        this.locationContainer = locationContainer;
        this.dominantId = dominantId;
    }
    /**
     * Abstract, so whether the value updates the cancelListener field or any view is decided by
     * the subclass.
     */
    public abstract void setCancelListener(SearchConditionViewModel CancelListener);
}
