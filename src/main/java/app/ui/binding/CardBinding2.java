/*
 * Abstract binding that keeps references to six parts of a layout: a card, an image, a text, a
 * frame, a nested TextItemBinding2 and a plain view. It also carries three bindable values: a
 * ChatMessageItem, a ChatRoomAdapter.ChatRoomListener and an int position. Subclasses pass in the
 * parts already resolved, and the constructor stores them as final fields. The three value fields
 * stay writable, and no setters are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.auth.model.ChatMessageItem;
import sb.ChatRoomAdapter;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;

public abstract class CardBinding2 extends databinding.BindingUtil {
    @NonNull
    public final com.google.android.material.card.MaterialCardView badgeBottom;
    @NonNull
    public final android.widget.ImageView widget;
    @NonNull
    public final android.widget.TextView handle;
    @NonNull
    public final android.widget.FrameLayout update;
    /**
     * submit is a nested binding rather than a View, so the views of its own layout are reached
     * through that object's fields.
     */
    @NonNull
    public final app.ui.binding.TextItemBinding2 submit;
    @NonNull
    public final android.view.View cancel;
    public ChatMessageItem model;
    public ChatRoomAdapter.ChatRoomListener item;
    /**
     * position defaults to 0 until something assigns it.
     */
    public int position;

    public CardBinding2(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.card.MaterialCardView badgeBottom
        , android.widget.ImageView widget
        , android.widget.TextView handle
        , android.widget.FrameLayout update
        , app.ui.binding.TextItemBinding2 submit
        , android.view.View cancel
    ) {
        // Passes 2 to the superclass along with the root and component, then stores the six
        // references.
        super(_root, 2, _bindingComponent);
        this.badgeBottom = badgeBottom;
        this.widget = widget;
        this.handle = handle;
        this.update = update;
        this.submit = submit;
        this.cancel = cancel;
    }
}
