/*
 * Abstract binding for a tag list screen that holds twelve final view references: a frame
 * container, two FlexboxLayouts for tags, three constraint Groups, an image, a RecyclerView, a
 * text view and three dividers. A SearchHomeViewModel2 reaches subclasses through setTagModel. The
 * constructor hands root, a local field count of 10 and the component to the superclass, then
 * stores each view in argument order, so a caller must pass them in exactly that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import app.code.viewmodel.SearchHomeViewModel2;

public abstract class TagListBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final FlexboxLayout topTagLayout;
    @NonNull
    public final FlexboxLayout bottomTagLayout;
    @NonNull
    public final Group topGroup;
    @NonNull
    public final Group middleGroup;
    @NonNull
    public final Group bottomGroup;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public SearchHomeViewModel2 tagModel;

    public TagListBinding(androidx.databinding.DataBindingComponent component, View root, FrameLayout frameContainer, FlexboxLayout topTagLayout, FlexboxLayout bottomTagLayout, Group topGroup, Group middleGroup, Group bottomGroup, ImageView imageView, RecyclerView recyclerView, TextView textView, View firstDivider, View secondDivider, View thirdDivider) {
        // Passes 10 as the local field count, although no observed fields are declared in this
        // class.
        super(root, 10, component);
        this.frameContainer = frameContainer;
        this.topTagLayout = topTagLayout;
        this.bottomTagLayout = bottomTagLayout;
        this.topGroup = topGroup;
        this.middleGroup = middleGroup;
        this.bottomGroup = bottomGroup;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    public abstract void setTagModel(SearchHomeViewModel2 tagModel);
}
