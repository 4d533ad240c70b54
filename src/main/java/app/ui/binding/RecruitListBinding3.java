/*
 * Abstract binding for a panel with an icon, a title, a FrameLayout container and a RecyclerView
 * inside a ConstraintLayout. It is driven by a MapViewModel that a concrete subclass attaches
 * through setViewModel, while the view references are fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tellania.albamonz.MapViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class RecruitListBinding3 extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView iconView;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final FrameLayout frameContainer;

	public MapViewModel mViewModel;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final AppCompatTextView titleText;

	/**
	 * Takes the binding component before root, like CardBinding3, and passes a field count of 1 to
	 * the base class. iconView and titleText are AppCompat types, so callers must pass exactly
	 * those classes.
	 */
	public RecruitListBinding3(final DataBindingComponent bindingComponent, final View root, final AppCompatImageView iconView, final ConstraintLayout contentLayout, final FrameLayout frameContainer, final RecyclerView recyclerView, final AppCompatTextView titleText) {
		super(root, 1, bindingComponent);
		this.iconView = iconView;
		this.contentLayout = contentLayout;
		this.frameContainer = frameContainer;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

	public abstract void setViewModel(final MapViewModel ViewModel);
}
