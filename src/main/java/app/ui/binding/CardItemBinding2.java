/*
 * Stores a chat card's views and its included sub binding for a concrete subclass, and binds
 * nothing itself. The three variable fields start at their defaults, 0 and null, and are written
 * directly, with no dirty flags here to signal a change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import sb.ChatRoomAdapter.ChatRoomListener;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.auth.model.ChatMessageItem;

/**
 * Chat card bound to a ChatMessageItem, a position and a ChatRoomListener, the same variable types
 * CalvabexChatRoomBinding uses. subViewModel is an included binding, not a view.
 */
public abstract class CardItemBinding2 extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextItemBinding2 subViewModel;
    // variables
    public int position;
    /**
     * Both object variables stay null until a subclass or caller assigns them.
     */
    public ChatRoomListener clickHandler;
    public ChatMessageItem viewModel;

    /**
     * Parameters come in a different order from the field list; container and imageContainer are
     * both FrameLayout, so swapping those two arguments compiles and puts each view in the other's
     * field.
     */
    public CardItemBinding2(DataBindingComponent bindingComponent, View root, FrameLayout container, LinearLayout contentLayout, FrameLayout imageContainer, ImageView thumbnailImage, MaterialCardView cardView, ProgressBar progressBar, TextView titleText, TextItemBinding2 subViewModel, View divider) {
        super(root, 2, bindingComponent);
        this.container = container;
        this.contentLayout = contentLayout;
        this.imageContainer = imageContainer;
        this.thumbnailImage = thumbnailImage;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subViewModel = subViewModel;
        this.divider = divider;
    }
}
