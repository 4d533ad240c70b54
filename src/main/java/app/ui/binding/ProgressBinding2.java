/*
 * Abstract binding for a chat message row with a FrameLayout container and overlay, a LinearLayout
 * of content, a ProgressBar, message and action TextViews, a divider and a nested TextItemBinding2
 * footer. It also has mutable slots for a ChatRoomListener, a ChatMessageItem and the row's index.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.auth.model.ChatMessageItem;
import sb.ChatRoomAdapter;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class ProgressBinding2 extends ViewDataBinding {

	@NonNull
	public final TextView actionText;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final FrameLayout overlay;

	@NonNull
	public final TextView messageText;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextItemBinding2 footer;

	@NonNull
	public final View divider;

	public ChatRoomAdapter.ChatRoomListener stateModel;
	public ChatMessageItem viewModel;
	public int itemIndex;

	/**
	 * Parameters come in a different order from the field declarations. Same-typed pairs,
	 * container and overlay or messageText and actionText, would swap silently if passed in the
	 * wrong positions.
	 */
	public ProgressBinding2(final DataBindingComponent bindingComponent, final View root, final FrameLayout container, final LinearLayout contentLayout, final FrameLayout overlay, final ProgressBar progressBar, final TextView messageText, final TextView actionText, final TextItemBinding2 footer, final View divider) {
		super(root, 2, bindingComponent);
		this.container = container;
		this.contentLayout = contentLayout;
		this.overlay = overlay;
		this.progressBar = progressBar;
		this.messageText = messageText;
		this.actionText = actionText;
		this.footer = footer;
		this.divider = divider;
	}
}
