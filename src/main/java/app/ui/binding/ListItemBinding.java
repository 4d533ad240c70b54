/*
 * Abstract binding for a list row with a container, a title and a sub text, a badge frame, a
 * divider and a nested TextItemBinding2, plus two public model slots. Unlike its sibling bindings
 * it declares no bindModel method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.auth.model.ChatMessageItem;
import sb.ChatRoomAdapter;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ListItemBinding extends ViewDataBindingAdapter {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final FrameLayout badgeFrame;

  /**
   * Holds the nested TextItemBinding2 instance passed in by the caller.
   */
  @NonNull
  public final TextItemBinding2 listener;

  @NonNull
  public final View divider;

  /**
   * Both model slots start null and stay public and mutable; nothing in this class assigns them.
   */
  public ChatMessageItem viewModel;

  public ChatRoomAdapter.ChatRoomListener itemModel;

  public ListItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, TextView titleText, TextView subText, FrameLayout badgeFrame, TextItemBinding2 listener, View divider) {
    // Passes the constant 2 to the superclass along with the root view.
    super(root, 2, bindingComponent);
    this.container = container;
    this.titleText = titleText;
    this.subText = subText;
    this.badgeFrame = badgeFrame;
    this.listener = listener;
    this.divider = divider;
  }
}
