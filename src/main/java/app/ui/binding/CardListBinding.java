/*
 * Abstract binding for a card list layout that stores seven non-null views: two MaterialCardViews
 * with a divider, an ExRecyclerView, title and subtitle texts, and a container. It also holds a
 * mutable PagedListViewModel field and leaves setCardListState to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.ui.map.view.ExRecyclerView;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.tellania.albamonz.PagedListViewModel;

public abstract class CardListBinding extends ViewDataBinding {
    public PagedListViewModel cardListState;
    @NonNull
    public final ExRecyclerView leftCard;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters arrive as firstCard, divider, secondCard, leftCard, titleText, subtitleText,
     * containerLayout, which differs from the field declaration order. Callers must follow this
     * parameter order, and the two card views and two text views share types, so the compiler
     * would not catch a swap.
     */
    public CardListBinding(DataBindingComponent _bindingComponent, View _root,
            MaterialCardView firstCard, View divider, MaterialCardView secondCard,
            ExRecyclerView leftCard, AppCompatTextView titleText, AppCompatTextView subtitleText,
            ConstraintLayout containerLayout) {
        super(_root, 4, _bindingComponent);
        this.firstCard = firstCard;
        this.divider = divider;
        this.secondCard = secondCard;
        this.leftCard = leftCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
    }

    public abstract void setCardListState(PagedListViewModel cardListState);
}
