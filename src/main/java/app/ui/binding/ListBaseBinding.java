/*
 * Abstract binding base for a list screen with two frames, a RecyclerView and three text views,
 * plus a UserRecommendViewModel field that the constructor leaves null. The constructor passes the
 * root view, 4 and the component to the superclass. Its same-typed arguments are matched by
 * position: frames A then B, and texts A, B, C.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.UserRecommendViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ListBaseBinding extends ViewDataBindingAdapter {
    @NonNull
    public final FrameLayout frameA;
    @NonNull
    public final FrameLayout frameB;
    @NonNull
    public final TextView textC;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textB;

    public UserRecommendViewModel viewModel;

    public ListBaseBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameA,
                           FrameLayout frameB, RecyclerView recyclerView, TextView textA, TextView textB, TextView textC) {
        super(view, 4, dataBindingComponent);
        this.frameA = frameA;
        this.frameB = frameB;
        this.recyclerView = recyclerView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }
}
