/*
 * Abstract binding for a detail layout with header, footer and summary frames, a RecyclerView and
 * keyword caption views. It also holds a SearchConditionViewModel slot that subclasses fill
 * through setEmp. The constructor only stores the views and passes 9 to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.SearchConditionViewModel;

public abstract class DetailBinding5 extends l5.ViewDataBindingAdapter {
    @NonNull
    public final FrameLayout footer;
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView mblfexKeywordCaption;
    @NonNull
    public final View mblfexKeywordDecorateBg;
    @NonNull
    public final TextView mblfexKeywordImgCount;
    @NonNull
    public final TextView mblfexKeywordImgTitle;
    @NonNull
    public final FrameLayout summary;
    public SearchConditionViewModel mEmp;

    public abstract void setEmp(SearchConditionViewModel emp);

    /**
     * Parameter order differs from field order. The three FrameLayouts become header, footer and
     * summary in turn, and the three TextViews become image title, caption and image count.
     */
    public DetailBinding5(androidx.databinding.DataBindingComponent component, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, View keywordDecorateBg) {
        super(view, 9, component);
        this.header = frameLayout;
        this.footer = frameLayout2;
        this.summary = frameLayout3;
        this.list = recyclerView;
        this.mblfexKeywordImgTitle = textView;
        this.mblfexKeywordCaption = textView2;
        this.mblfexKeywordImgCount = textView3;
        this.mblfexKeywordDecorateBg = keywordDecorateBg;
    }
}
