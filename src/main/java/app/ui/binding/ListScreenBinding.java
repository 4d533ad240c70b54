package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.CodeSelectViewModel;

/**
 * Exposes thirty-six fixed views for a selectable list screen with search and filter parts. Unlike
 * the other abstract bindings here, it declares no abstract setter, so `mListModel` is assigned
 * directly.
 */
public abstract class ListScreenBinding extends l5.p_2 {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final AppCompatTextView backText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final CheckBox selectAllCheckBox;
    @NonNull
    public final AppCompatImageView clearImage;
    @NonNull
    public final AppCompatEditText searchEdit;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final AppCompatImageView filterIcon;
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final View view1;
    @NonNull
    public final FrameLayout frameLayout5;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final FrameLayout frameLayout6;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    /**
     * `linearLayout` is a `LinearLayoutCompat` and `linearLayout2` is a plain `LinearLayout`, so
     * the two cannot be swapped.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final View view5;
    public CodeSelectViewModel mListModel;

    /**
     * Arguments map one to one onto the fields in declared order. Runs of the same type
     * (`frameLayout1` to 3, `view2` to 4, `textView1` to 7) compile even when swapped, but then
     * point at the wrong views. Keep the order in step with every caller.
     */
    public ListScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView titleText, ConstraintLayout toolbarLayout, AppCompatTextView backText
        , FrameLayout contentFrame, RecyclerView itemList, CheckBox selectAllCheckBox
        , AppCompatImageView clearImage, AppCompatEditText searchEdit
        , AppCompatImageView searchIcon, AppCompatImageView filterIcon
        , RecyclerView filterList, FrameLayout frameLayout1, FrameLayout frameLayout2
        , FrameLayout frameLayout3, ConstraintLayout constraintLayout1
        , FrameLayout frameLayout4, ConstraintLayout constraintLayout2, View view1
        , FrameLayout frameLayout5, View view2, View view3, View view4
        , FrameLayout frameLayout6, ConstraintLayout constraintLayout3
        , LinearLayoutCompat linearLayout, ContentLoadingProgressBar progressBar
        , SwitchCompat switchView, AppCompatTextView textView1, AppCompatTextView textView2
        , AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5
        , AppCompatTextView textView6, AppCompatTextView textView7, LinearLayout linearLayout2
        , View view5) {
        super(_root, 16, _bindingComponent);
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.backText = backText;
        this.contentFrame = contentFrame;
        this.itemList = itemList;
        this.selectAllCheckBox = selectAllCheckBox;
        this.clearImage = clearImage;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.filterIcon = filterIcon;
        this.filterList = filterList;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.constraintLayout1 = constraintLayout1;
        this.frameLayout4 = frameLayout4;
        this.constraintLayout2 = constraintLayout2;
        this.view1 = view1;
        this.frameLayout5 = frameLayout5;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.frameLayout6 = frameLayout6;
        this.constraintLayout3 = constraintLayout3;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.switchView = switchView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.linearLayout2 = linearLayout2;
        this.view5 = view5;
    }

}
