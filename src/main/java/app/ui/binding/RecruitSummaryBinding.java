/*
 * Holds references to a summary layout made of two ConstraintLayouts, two image views, eight
 * numbered text views and a RecyclerView, with a public AreaCodeViewModel slot. Every view is
 * fixed at construction, and the model field is null until other code assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import viewmodel.AreaCodeViewModel;

public abstract class RecruitSummaryBinding extends ViewDataBinding {

	public AreaCodeViewModel viewModel;
	@NonNull public final ConstraintLayout rootLayout;
	@NonNull public final AppCompatImageView iconView;
	@NonNull public final AppCompatTextView textView1;
	@NonNull public final AppCompatTextView textView2;
	@NonNull public final AppCompatTextView textView3;
	@NonNull public final ConstraintLayout contentLayout;
	@NonNull public final AppCompatTextView textView4;
	@NonNull public final AppCompatTextView textView5;
	@NonNull public final AppCompatImageView imageView2;
	@NonNull public final RecyclerView recyclerView;
	@NonNull public final AppCompatTextView textView6;
	@NonNull public final AppCompatTextView textView7;
	@NonNull public final AppCompatTextView textView8;

	/**
	 * The eight text views all share the AppCompatTextView type, and the numbers in their names
	 * give no ordering beyond the parameter list. Swapping two of them still compiles but shows
	 * text in the wrong places.
	 */
	public RecruitSummaryBinding(DataBindingComponent component, View view,
			ConstraintLayout rootLayout,
			AppCompatImageView iconView,
			AppCompatTextView textView1,
			AppCompatTextView textView2,
			AppCompatTextView textView3,
			ConstraintLayout contentLayout,
			AppCompatTextView textView4,
			AppCompatTextView textView5,
			AppCompatImageView imageView2,
			RecyclerView recyclerView,
			AppCompatTextView textView6,
			AppCompatTextView textView7,
			AppCompatTextView textView8) {

		// The literal 11 passed to the base class is not derived from the thirteen views stored
		// here.
		super(view, 11, component);
		this.rootLayout = rootLayout;
		this.iconView = iconView;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.contentLayout = contentLayout;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.imageView2 = imageView2;
		this.recyclerView = recyclerView;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.textView8 = textView8;
	}
}
