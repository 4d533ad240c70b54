/*
 * Holds typed references to the views of a search-home layout (an AdFit biz-board ad view, keyword
 * RecyclerViews, ConstraintLayout Groups and tooltip areas) and a slot for a SearchHomeViewModel.
 * Seventeen views come in as constructor arguments. Eight more are found by id under the root view
 * after the base constructor returns. Subclasses implement setViewModel; nothing here assigns
 * viewModel, so it is null until some other code sets it.
 */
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
import com.tellania.app.R;
import databinding.ViewDataBinding;
import app.code.viewmodel.SearchHomeViewModel;

public abstract class AdBoardBinding extends ViewDataBinding {

	/**
	 * Public and mutable. This class never writes it, so it holds null until setViewModel in a
	 * subclass or an outside caller assigns it.
	 */
	public SearchHomeViewModel viewModel;
	@NonNull public final AdFitBizBoardAdTemplateLayout adView;
	@NonNull public final AppCompatImageView iconView;
	@NonNull public final ConstraintLayout layout1;
	@NonNull public final ConstraintLayout layout2;
	@NonNull public final ConstraintLayout layout3;
	@NonNull public final ConstraintLayout layout4;
	@NonNull public final FrameLayout llFavContainer;
	/**
	 * ConstraintLayout Group fields. Changing a Group's visibility applies to every view it
	 * references, so each of these three toggles several views together.
	 */
	@NonNull public final Group llRecentHeader;
	@NonNull public final Group llMatchListContainer;
	@NonNull public final Group llMatchHeader;
	@NonNull public final AppCompatImageView ivFavTooltip;
	@NonNull public final ImageView recentOffIcon;
	@NonNull public final AppCompatImageView imageView3;
	@NonNull public final RecyclerView rvAutoKeyword;
	@NonNull public final RecyclerView rvMatchedKeyword;
	@NonNull public final RecyclerView rvRecentKeyword;
	@NonNull public final TextView tv1;
	/** The type B keyword guide's views (view_keyword_guide_type_b), looked up by id. */
	public final RecyclerView horizontalRecyclerView;
	public final RecyclerView firstFlexRecyclerView;
	public final RecyclerView secondFlexRecyclerView;
	public final View tooltipArea;
	public final View keywordArea;
	public final View btnAbti;
	public final View clTooltipMatchKeyword;
	public final View clTooltipFavoriteKeyword;

	public AdBoardBinding(DataBindingComponent component, View view,
			AdFitBizBoardAdTemplateLayout adView,
			AppCompatImageView iconView,
			ConstraintLayout layout1,
			ConstraintLayout layout2,
			ConstraintLayout layout3,
			ConstraintLayout layout4,
			FrameLayout llFavContainer,
			Group llRecentHeader,
			Group llMatchListContainer,
			Group llMatchHeader,
			AppCompatImageView ivFavTooltip,
			ImageView recentOffIcon,
			AppCompatImageView imageView3,
			RecyclerView rvAutoKeyword,
			RecyclerView rvMatchedKeyword,
			RecyclerView rvRecentKeyword,
			TextView tv1) {

		// Passes the root view, the count 13 and the binding component to the base class. The
		// count is a fixed literal and is not computed from the views stored here.
		super(view, 13, component);
		this.adView = adView;
		this.iconView = iconView;
		this.layout1 = layout1;
		this.layout2 = layout2;
		this.layout3 = layout3;
		this.layout4 = layout4;
		this.llFavContainer = llFavContainer;
		this.llRecentHeader = llRecentHeader;
		this.llMatchListContainer = llMatchListContainer;
		this.llMatchHeader = llMatchHeader;
		this.ivFavTooltip = ivFavTooltip;
		this.recentOffIcon = recentOffIcon;
		this.imageView3 = imageView3;
		this.rvAutoKeyword = rvAutoKeyword;
		this.rvMatchedKeyword = rvMatchedKeyword;
		this.rvRecentKeyword = rvRecentKeyword;
		this.tv1 = tv1;
		// findViewById returns null when no view in this hierarchy has the id. These eight fields
		// can therefore be null, unlike the @NonNull ones taken from constructor arguments.
		this.horizontalRecyclerView = view.findViewById(R.id.horizontalRecyclerView);
		this.firstFlexRecyclerView = view.findViewById(R.id.firstFlexRecyclerView);
		this.secondFlexRecyclerView = view.findViewById(R.id.secondFlexRecyclerView);
		this.tooltipArea = view.findViewById(R.id.tooltipArea);
		this.keywordArea = view.findViewById(R.id.keywordArea);
		this.btnAbti = view.findViewById(R.id.btnAbti);
		this.clTooltipMatchKeyword = view.findViewById(R.id.clTooltipMatchKeyword);
		this.clTooltipFavoriteKeyword = view.findViewById(R.id.clTooltipFavoriteKeyword);
	}

	/**
	 * Concrete subclasses implement this to attach a SearchHomeViewModel to the layout.
	 */
	public abstract void setViewModel(SearchHomeViewModel viewModel);


}
