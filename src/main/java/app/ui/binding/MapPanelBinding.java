/*
 * Holds the views of a map panel: a NaverMapView, an ExNestedScrollView, a progress bar, list,
 * grid and recent-items RecyclerViews, image and card views, text views for title, address, phone,
 * time, tag and count, dividers, and two nested bindings. Every view is passed in and stored once.
 * The PagedListViewModel field is public and is left null here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.ui.map.view.NaverMapView;
import com.tellania.app.ui.map.view.ExNestedScrollView;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.tellania.albamonz.PagedListViewModel;

public abstract class MapPanelBinding extends ViewDataBinding {

	@NonNull public final ConstraintLayout mapLayout;
	@NonNull public final ExNestedScrollView scrollView;
	@NonNull public final LinearLayoutCompat toolbarLayout;
	@NonNull public final NaverMapView mapView;
	@NonNull public final ContentLoadingProgressBar progressBar;
	@NonNull public final RecyclerView listView;
	@NonNull public final RecyclerView gridView;
	@NonNull public final CardListBinding headerBinding;

	/**
	 * Public and unassigned in this class, so it is null until other code sets it.
	 */
	public PagedListViewModel viewModel;
	@NonNull public final AppCompatImageView topImage;
	@NonNull public final AppCompatImageView bottomImage;
	@NonNull public final ConstraintLayout infoLayout;
	@NonNull public final MaterialCardView leftCard;
	@NonNull public final MaterialCardView rightCard;
	@NonNull public final AppCompatTextView titleText;
	@NonNull public final TextView addressText;
	@NonNull public final TextView phoneText;
	@NonNull public final TextView timeText;
	@NonNull public final AppCompatTextView tagText;
	@NonNull public final AppCompatTextView countText;
	@NonNull public final View dividerView;
	@NonNull public final RecyclerView recentList;
	@NonNull public final View footerDivider;
	@NonNull public final GridBinding2 includedBinding;

	/**
	 * The parameter order differs from the field declaration order. It starts with the two images,
	 * the info layout and the cards, then mapLayout. Several parameters share the
	 * ConstraintLayout, RecyclerView or TextView types, so swapping two of them still compiles but
	 * binds the wrong views.
	 */
	public MapPanelBinding(DataBindingComponent component, View rootView,
			AppCompatImageView topImage,
			AppCompatImageView bottomImage,
			ConstraintLayout infoLayout,
			MaterialCardView leftCard,
			MaterialCardView rightCard,
			ConstraintLayout mapLayout,
			CardListBinding headerBinding,
			ExNestedScrollView scrollView,
			LinearLayoutCompat toolbarLayout,
			NaverMapView mapView,
			ContentLoadingProgressBar progressBar,
			RecyclerView listView,
			RecyclerView gridView,
			AppCompatTextView titleText,
			TextView addressText,
			TextView phoneText,
			TextView timeText,
			AppCompatTextView tagText,
			AppCompatTextView countText,
			View dividerView,
			RecyclerView recentList,
			View footerDivider,
			GridBinding2 includedBinding) {

		// The base class gets the literal count 17, which differs from the twenty-three views
		// passed in.
		super(rootView, 17, component);
		this.topImage = topImage;
		this.bottomImage = bottomImage;
		this.infoLayout = infoLayout;
		this.leftCard = leftCard;
		this.rightCard = rightCard;
		this.mapLayout = mapLayout;
		this.headerBinding = headerBinding;
		this.scrollView = scrollView;
		this.toolbarLayout = toolbarLayout;
		this.mapView = mapView;
		this.progressBar = progressBar;
		this.listView = listView;
		this.gridView = gridView;
		this.titleText = titleText;
		this.addressText = addressText;
		this.phoneText = phoneText;
		this.timeText = timeText;
		this.tagText = tagText;
		this.countText = countText;
		this.dividerView = dividerView;
		this.recentList = recentList;
		this.footerDivider = footerDivider;
		this.includedBinding = includedBinding;
	}
}
