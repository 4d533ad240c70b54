/*
 * Abstract binding that holds references to the views of a list screen. These include a toolbar, a
 * searchable item list with a select-all box, a filter area with its own list, empty, loading and
 * selection-mode views, and several count and hint texts. It also holds a CodeSelectViewModel for
 * subclasses to bind. No view is read or changed here; the constructor only assigns each argument
 * to its field. It passes 16 as the local field count to the base class, more than the 0 to 2 that
 * the smaller bindings here use.
 */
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

public abstract class ListScreenBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final AppCompatTextView backText;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * itemList and filterList are both RecyclerView and are not adjacent in the constructor, so
     * the ordering caution there applies to this pair too.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final CheckBox selectAllCheckBox;
    @NonNull
    public final AppCompatImageView clearImage;
    /**
     * searchEdit, clearImage and searchIcon are separate fields, so any text change or clear
     * action must be wired up by the subclass or caller.
     */
    @NonNull
    public final AppCompatEditText searchEdit;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final AppCompatImageView filterIcon;
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final FrameLayout tab1Container;
    @NonNull
    public final FrameLayout areaContainer;
    @NonNull
    public final FrameLayout hintContainer;
    /**
     * One of four ConstraintLayout fields, together with toolbarLayout, selectionModeView and
     * constraintLayout3. The compiler cannot tell them apart at the call site.
     */
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final FrameLayout selectedCountView;
    @NonNull
    public final ConstraintLayout selectionModeView;
    @NonNull
    public final View countContainer;
    @NonNull
    public final FrameLayout selectionModeBar;
    @NonNull
    public final View selectedCountBadge;
    @NonNull
    public final View tab3Container;
    @NonNull
    public final View listBackground;
    @NonNull
    public final FrameLayout filterContainer;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    /**
     * `linearLayout` is a `LinearLayoutCompat` and `filterLayout` is a plain `LinearLayout`, so
     * the two cannot be swapped.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Declared as a SwitchCompat, not a CheckBox like selectAllCheckBox. Code shared by the two
     * must go through their common CompoundButton type.
     */
    @NonNull
    public final SwitchCompat loadingCheckBox;
    @NonNull
    public final AppCompatTextView partBarText;
    @NonNull
    public final AppCompatTextView areaSpotNoneText1;
    @NonNull
    public final AppCompatTextView areaSpotNoneText2;
    @NonNull
    public final AppCompatTextView resetButton;
    @NonNull
    public final AppCompatTextView selectedCountText;
    @NonNull
    public final AppCompatTextView resultCountText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final View filterBottomBar;
    /**
     * Starts null. No setter is declared at this level, unlike the sibling bindings, so it is set
     * directly or by a subclass.
     */
    public CodeSelectViewModel mListModel;

    /**
     * Arguments map one to one onto the fields in declared order. Runs of the same type
     * (the three FrameLayouts from `tab1Container`, the Views from `selectedCountBadge`, the seven
     * texts from `partBarText`) compile even when swapped, but then
     * point at the wrong views. Keep the order in step with every caller.
     */
    public ListScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView titleText, ConstraintLayout toolbarLayout, AppCompatTextView backText
        , FrameLayout contentFrame, RecyclerView itemList, CheckBox selectAllCheckBox
        , AppCompatImageView clearImage, AppCompatEditText searchEdit
        , AppCompatImageView searchIcon, AppCompatImageView filterIcon
        , RecyclerView filterList, FrameLayout tab1Container, FrameLayout areaContainer
        , FrameLayout hintContainer, ConstraintLayout emptyView
        , FrameLayout selectedCountView, ConstraintLayout selectionModeView, View countContainer
        , FrameLayout selectionModeBar, View selectedCountBadge, View tab3Container, View listBackground
        , FrameLayout filterContainer, ConstraintLayout constraintLayout3
        , LinearLayoutCompat linearLayout, ContentLoadingProgressBar progressBar
        , SwitchCompat loadingCheckBox, AppCompatTextView partBarText, AppCompatTextView areaSpotNoneText1
        , AppCompatTextView areaSpotNoneText2, AppCompatTextView resetButton, AppCompatTextView selectedCountText
        , AppCompatTextView resultCountText, AppCompatTextView hintText, LinearLayout filterLayout
        , View filterBottomBar) {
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
        this.tab1Container = tab1Container;
        this.areaContainer = areaContainer;
        this.hintContainer = hintContainer;
        this.emptyView = emptyView;
        this.selectedCountView = selectedCountView;
        this.selectionModeView = selectionModeView;
        this.countContainer = countContainer;
        this.selectionModeBar = selectionModeBar;
        this.selectedCountBadge = selectedCountBadge;
        this.tab3Container = tab3Container;
        this.listBackground = listBackground;
        this.filterContainer = filterContainer;
        this.constraintLayout3 = constraintLayout3;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.loadingCheckBox = loadingCheckBox;
        this.partBarText = partBarText;
        this.areaSpotNoneText1 = areaSpotNoneText1;
        this.areaSpotNoneText2 = areaSpotNoneText2;
        this.resetButton = resetButton;
        this.selectedCountText = selectedCountText;
        this.resultCountText = resultCountText;
        this.hintText = hintText;
        this.filterLayout = filterLayout;
        this.filterBottomBar = filterBottomBar;
    }

}
