/*
 * Holds references to a search bar layout: a back icon, an edit text, a clear icon, a submit
 * button, three dividers, a result RecyclerView and six label text views, plus a public
 * MySpotViewModel slot. Every view is assigned once in the constructor. The model field stays null
 * until other code sets it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.tellania.albamonz.MySpotViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {

	public MySpotViewModel viewModel;
	@NonNull public final ConstraintLayout rootLayout;
	@NonNull public final AppCompatImageView backIcon;
	@NonNull public final AppCompatEditText searchInput;
	@NonNull public final AppCompatImageView clearIcon;
	@NonNull public final AppCompatButton submitButton;
	@NonNull public final View divider1;
	@NonNull public final View divider2;
	@NonNull public final View divider3;
	@NonNull public final RecyclerView resultList;
	@NonNull public final AppCompatTextView labelText1;
	@NonNull public final AppCompatTextView labelText2;
	@NonNull public final AppCompatTextView labelText3;
	@NonNull public final AppCompatTextView labelText4;
	@NonNull public final AppCompatTextView labelText5;
	@NonNull public final AppCompatTextView labelText6;

	/**
	 * The parameter order matches the field order. The three View dividers and the six label text
	 * views share types, so callers must keep each group in layout order, because a swap compiles
	 * without error.
	 */
	public SearchBarBinding(DataBindingComponent component, View view,
			ConstraintLayout rootLayout,
			AppCompatImageView backIcon,
			AppCompatEditText searchInput,
			AppCompatImageView clearIcon,
			AppCompatButton submitButton,
			View divider1,
			View divider2,
			View divider3,
			RecyclerView resultList,
			AppCompatTextView labelText1,
			AppCompatTextView labelText2,
			AppCompatTextView labelText3,
			AppCompatTextView labelText4,
			AppCompatTextView labelText5,
			AppCompatTextView labelText6) {

		// The base class receives the literal 6, independent of the fifteen views assigned below.
		super(view, 6, component);
		this.rootLayout = rootLayout;
		this.backIcon = backIcon;
		this.searchInput = searchInput;
		this.clearIcon = clearIcon;
		this.submitButton = submitButton;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.resultList = resultList;
		this.labelText1 = labelText1;
		this.labelText2 = labelText2;
		this.labelText3 = labelText3;
		this.labelText4 = labelText4;
		this.labelText5 = labelText5;
		this.labelText6 = labelText6;
	}
}
