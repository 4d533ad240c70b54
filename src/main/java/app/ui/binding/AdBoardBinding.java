package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.adfit.ads.na.AdFitBizBoardAdTemplateLayout;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.code.viewmodel.SearchHomeViewModel;

/**
 * Wraps an AdFitBizBoardAdTemplateLayout together with three lists, three groups and four
 * ConstraintLayouts. viewModel starts null.
 */
public abstract class AdBoardBinding extends ViewDataBinding {

	public SearchHomeViewModel viewModel;
	@NonNull public final AdFitBizBoardAdTemplateLayout adView;
	@NonNull public final AppCompatImageView iconView;
	@NonNull public final ConstraintLayout layout1;
	@NonNull public final ConstraintLayout layout2;
	@NonNull public final ConstraintLayout layout3;
	@NonNull public final ConstraintLayout layout4;
	@NonNull public final FrameLayout frameLayout;
	@NonNull public final Group group1;
	@NonNull public final Group group2;
	@NonNull public final Group group3;
	@NonNull public final AppCompatImageView imageView1;
	@NonNull public final ImageView imageView2;
	@NonNull public final AppCompatImageView imageView3;
	@NonNull public final RecyclerView recyclerView1;
	@NonNull public final RecyclerView recyclerView2;
	@NonNull public final RecyclerView recyclerView3;
	@NonNull public final TextView titleText;

	/**
	 * Many parameters repeat a type: four ConstraintLayouts, three Groups, three RecyclerViews and
	 * three image views. A shifted argument still compiles, so callers must keep this order.
	 */
	public AdBoardBinding(DataBindingComponent component, View view,
			AdFitBizBoardAdTemplateLayout adView,
			AppCompatImageView iconView,
			ConstraintLayout layout1,
			ConstraintLayout layout2,
			ConstraintLayout layout3,
			ConstraintLayout layout4,
			FrameLayout frameLayout,
			Group group1,
			Group group2,
			Group group3,
			AppCompatImageView imageView1,
			ImageView imageView2,
			AppCompatImageView imageView3,
			RecyclerView recyclerView1,
			RecyclerView recyclerView2,
			RecyclerView recyclerView3,
			TextView titleText) {

		// 13 goes to the base constructor as its field count.
		super(view, 13, component);
		this.adView = adView;
		this.iconView = iconView;
		this.layout1 = layout1;
		this.layout2 = layout2;
		this.layout3 = layout3;
		this.layout4 = layout4;
		this.frameLayout = frameLayout;
		this.group1 = group1;
		this.group2 = group2;
		this.group3 = group3;
		this.imageView1 = imageView1;
		this.imageView2 = imageView2;
		this.imageView3 = imageView3;
		this.recyclerView1 = recyclerView1;
		this.recyclerView2 = recyclerView2;
		this.recyclerView3 = recyclerView3;
		this.titleText = titleText;
	}

	/**
	 * Subclasses implement this to take the SearchHomeViewModel.
	 */
	public abstract void setViewModel(SearchHomeViewModel viewModel);


}
