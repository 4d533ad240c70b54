/*
 * Declares nineteen view references for one screen layout, plus the CalvabexChatRoomViewModel it
 * is bound to. They are an included GridBinding2, nine FrameLayouts, an AppCompatEditText, four
 * TextViews, two LinearLayouts, a RecyclerView and a ConstraintLayout. No setter is declared, so
 * viewModel is assigned through its public field. Every view reference is final and marked
 * non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calvabex.chat.CalvabexChatRoomViewModel;

public abstract class SearchBarBinding9 extends l5.ViewDataBindingAdapter {

    /**
     * header is typed as another binding class, GridBinding2, not as a View, so its views are
     * reached through that object.
     */
    @NonNull
    public final GridBinding2 header;
    @NonNull
    public final FrameLayout filterFrame;
    @NonNull
    public final FrameLayout keywordFrame;
    @NonNull
    public final FrameLayout clearFrame;
    @NonNull
    public final FrameLayout searchFrame;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final FrameLayout categoryFrame;
    @NonNull
    public final FrameLayout dateFrame;
    @NonNull
    public final FrameLayout priceFrame;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final FrameLayout loadingFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * A public, mutable field; nothing in this class refreshes the views when it is reassigned.
     */
    public CalvabexChatRoomViewModel viewModel;

    public SearchBarBinding9(androidx.databinding.DataBindingComponent _bindingComponent, View _root, GridBinding2 header, FrameLayout filterFrame, FrameLayout keywordFrame, FrameLayout clearFrame, FrameLayout searchFrame, AppCompatEditText searchInput, TextView resultText, LinearLayout emptyLayout, FrameLayout categoryFrame, FrameLayout dateFrame, FrameLayout priceFrame, RecyclerView recyclerList, FrameLayout loadingFrame, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView countText, FrameLayout footerFrame, LinearLayout bottomLayout) {
        // Because every reference is final, a change to the layout's views needs this constructor
        // and every caller of it updated together.
        super(_root, 20, _bindingComponent);
        this.header = header;
        this.filterFrame = filterFrame;
        this.keywordFrame = keywordFrame;
        this.clearFrame = clearFrame;
        this.searchFrame = searchFrame;
        this.searchInput = searchInput;
        this.resultText = resultText;
        this.emptyLayout = emptyLayout;
        this.categoryFrame = categoryFrame;
        this.dateFrame = dateFrame;
        this.priceFrame = priceFrame;
        this.recyclerList = recyclerList;
        this.loadingFrame = loadingFrame;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footerFrame = footerFrame;
        this.bottomLayout = bottomLayout;
    }

}
