/*
 * Abstract holder for a row with title, subtitle, price and date text views, a badge frame and a
 * root frame, plus slots for a ChatListListener and a ChatRoomItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.auth.model.ChatRoomItem;
import sb.ChatListAdapter;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemTextGridBinding extends ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final TextView dateView;
    /**
     * Both slots are plain mutable fields, null until something sets them.
     */
    public ChatListAdapter.ChatListListener listenerItem;
    public ChatRoomItem priceModel;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Four parameters are TextViews and two are FrameLayouts, so only argument position decides
     * which view becomes titleView, priceView, dateView or badgeFrame.
     */
    public ItemTextGridBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final FrameLayout rootFrame,
            final TextView titleView,
            final TextView subtitleView,
            final TextView priceView,
            final TextView dateView,
            final FrameLayout badgeFrame
    ) {
        super(view, 1, dataBindingComponent);
        this.rootFrame = rootFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.badgeFrame = badgeFrame;
    }
}
