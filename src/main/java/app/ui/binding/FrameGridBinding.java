/*
 * Holds references to a layout built from seven FrameLayouts, a LinearLayout, a content
 * ConstraintLayout, a divider and a ContentLoadingProgressBar. The CalvabexMainViewModel field is
 * public and stays null until other code sets it. Every view is fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.calvabex.chat.CalvabexMainViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {

	public CalvabexMainViewModel viewModel;
	@NonNull public final FrameLayout frame1;
	@NonNull public final FrameLayout frame2;
	@NonNull public final FrameLayout frame3;
	@NonNull public final FrameLayout frame4;
	@NonNull public final FrameLayout frame5;
	@NonNull public final FrameLayout frame6;
	@NonNull public final LinearLayout linearLayout;
	@NonNull public final FrameLayout frame7;
	@NonNull public final ConstraintLayout contentLayout;
	@NonNull public final View dividerView;
	@NonNull public final ContentLoadingProgressBar progressBar;

	/**
	 * Seven parameters share the FrameLayout type. Swapping two of them still compiles but binds
	 * the wrong frames, so the argument order must match the layout.
	 */
	public FrameGridBinding(DataBindingComponent component, View view,
			FrameLayout frame1,
			FrameLayout frame2,
			FrameLayout frame3,
			FrameLayout frame4,
			FrameLayout frame5,
			FrameLayout frame6,
			LinearLayout linearLayout,
			FrameLayout frame7,
			ConstraintLayout contentLayout,
			View dividerView,
			ContentLoadingProgressBar progressBar) {

		super(view, 4, component);
		this.frame1 = frame1;
		this.frame2 = frame2;
		this.frame3 = frame3;
		this.frame4 = frame4;
		this.frame5 = frame5;
		this.frame6 = frame6;
		this.linearLayout = linearLayout;
		this.frame7 = frame7;
		this.contentLayout = contentLayout;
		this.dividerView = dividerView;
		this.progressBar = progressBar;
	}
}
