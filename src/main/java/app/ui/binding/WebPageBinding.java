/*
 * Holds references to a web page layout: an ABWebView, a ProgressBar, an icon, a divider, a frame,
 * a content ConstraintLayout, an action button and four text views, plus a public
 * AdvertisingViewModel slot. Every view is assigned once at construction. The model stays null
 * until other code sets it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewmodel.AdvertisingViewModel;
import com.tellania.app.web.ABWebView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

	public AdvertisingViewModel viewModel;
	@NonNull public final AppCompatButton actionButton;
	@NonNull public final ConstraintLayout contentLayout;
	@NonNull public final FrameLayout frameLayout;
	@NonNull public final AppCompatImageView iconView;
	@NonNull public final View dividerView;
	@NonNull public final ProgressBar progressBar;
	@NonNull public final AppCompatTextView titleText;
	@NonNull public final AppCompatTextView subtitleText;
	@NonNull public final AppCompatTextView messageText;
	@NonNull public final AppCompatTextView actionText;
	@NonNull public final ABWebView webView;

	/**
	 * The four AppCompatTextView parameters share one type. Their order here (title, subtitle,
	 * message, action) must match what callers pass, because a swap compiles but shows text in the
	 * wrong views.
	 */
	public WebPageBinding(DataBindingComponent component, View view,
			AppCompatButton actionButton,
			ConstraintLayout contentLayout,
			FrameLayout frameLayout,
			AppCompatImageView iconView,
			View dividerView,
			ProgressBar progressBar,
			AppCompatTextView titleText,
			AppCompatTextView subtitleText,
			AppCompatTextView messageText,
			AppCompatTextView actionText,
			ABWebView webView) {

		// The base class receives the literal count 6, which is not derived from the eleven views
		// stored.
		super(view, 6, component);
		this.actionButton = actionButton;
		this.contentLayout = contentLayout;
		this.frameLayout = frameLayout;
		this.iconView = iconView;
		this.dividerView = dividerView;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.messageText = messageText;
		this.actionText = actionText;
		this.webView = webView;
	}
}
