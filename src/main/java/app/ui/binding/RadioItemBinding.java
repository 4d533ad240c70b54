/*
 * Holds a radio button and a label for one InterestCorpItem row, plus the click listener bound as
 * choice. Only setChoice is declared, and it is abstract.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import quaremex.InterestCorpItem;
import app.adapter.InterestFolderAdapter;

public abstract class RadioItemBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final AppCompatTextView label;

    public InterestFolderAdapter.InterestFolderClickListener choice;

    /**
     * Null until assigned; nothing in this class sets it, and it has no setter here.
     */
    public InterestCorpItem item;

    /**
     * The radio button comes before the label; both are stored as given.
     */
    public RadioItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, MaterialRadioButton materialRadioButton, AppCompatTextView appCompatTextView) {
        super(view, 1, dataBindingComponent);
        this.radioButton = materialRadioButton;
        this.label = appCompatTextView;
    }

    public abstract void setChoice(InterestFolderAdapter.InterestFolderClickListener itemListener);
}
