/*
 * Binds the filter group from getEmploymentTypeFilter() of a SearchConditionViewModel to a section
 * with two count text views, a list and a root layout. e() takes and clears dirtyFlags under the
 * lock, then reads only the values whose bits are set: selected count, max count, items, query,
 * child type and adapter. Four LiveData go to w() under local ids 0 to 3, and n() turns their
 * notices back into bits 0x1 to 0x8. A new section model sets 0x10 and k() sets 0x20, and both
 * reach every part of e().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.tellania.app.R;

public final class TitleBinding2 extends RecyclerSectionBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.tvCenter, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 selectedCount, 0x2 max count, 0x4 query, 0x8 items, 0x10 section model replaced,
     * 0x20 full refresh. It is all ones until the constructor's k() call sets 0x20.
     */
    public long dirtyFlags = -1L;

    public TitleBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6-slot array: 0 is the root layout, 1 and 2 the text views, 3 the RecyclerView; slots 4
        // and 5 come from viewsWithIds.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));
    }

    private TitleBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], dataBindingComponent);
        this.titleView.setTag(null);
        this.listView.setTag(null);
        this.moreView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        u(view);
        k();
    }


    @Override
    public final void e() {
        long dirtyFlags = 0L;
        int countLive1Count = 0;
        java.util.ArrayList<app.audience.SelectableItem> tabLiveItems = null;
        int countLive2Count = 0;
        app.keyword.ui.DetailSearchAdapter liveDataAdapter = null;
        String query = null;
        String liveDataTitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        app.code.viewmodel.SearchConditionViewModel sectionViewModel = this.sectionModel;
        long dirty = dirtyFlags & 63L;
        if (dirty != 0L) {
            androidx.lifecycle.MutableLiveData<String> queryLive = null;
            app.code.viewmodel.SearchConditionViewModel.FilterGroup liveDataModel = null;
            // 59 is every bit except 0x4, so a query-only change skips reading the filter group.
            if ((dirtyFlags & 59L) != 0L) {
                if (sectionViewModel != null) {
                    liveDataModel = sectionViewModel.getEmploymentTypeFilter();
                }
                androidx.lifecycle.MutableLiveData<Integer> countLive = null;
                // 49 is 0x1|0x10|0x20. With a null model or group, countLive stays null, w(0,
                // null) is called and safeUnbox yields 0, so the text becomes 0.
                if ((dirtyFlags & 49L) != 0L) {
                    if (liveDataModel != null) {
                        countLive = liveDataModel.selectedCount;
                    }
                    w(0, countLive);
                    countLive1Count = androidx.databinding.ViewDataBinding.safeUnbox(countLive != null ? countLive.getValue() : null);
                }
                androidx.lifecycle.MutableLiveData<Integer> countLive2 = null;
                // 50 is 0x2|0x10|0x20; the max count goes to moreView.
                if ((dirtyFlags & 50L) != 0L) {
                    if (liveDataModel != null) {
                        countLive2 = liveDataModel.getMaxCount();
                    }
                    w(1, countLive2);
                    countLive2Count = androidx.databinding.ViewDataBinding.safeUnbox(countLive2 != null ? countLive2.getValue() : null);
                }
                // 48 is only 0x10|0x20. Child type and adapter have no LiveData, so they are read
                // again only when the model is replaced or on a full refresh.
                if ((dirtyFlags & 48L) != 0L) {
                    if (liveDataModel != null) {
                        liveDataTitle = liveDataModel.getChildType();
                        liveDataAdapter = liveDataModel.getSelectedAdapter();
                    }
                }
                androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.audience.SelectableItem>> tabLive = null;
                // 56 is 0x8|0x10|0x20. The list is null when the group or its LiveData is missing.
                if ((dirtyFlags & 56L) != 0L) {
                    if (liveDataModel != null) {
                        tabLive = liveDataModel.getItems();
                    }
                    w(3, tabLive);
                    tabLiveItems = tabLive != null ? tabLive.getValue() : null;
                }
            }
            // 52 is 0x4|0x10|0x20. The query comes from the section model itself, not from the
            // filter group.
            if ((dirtyFlags & 52L) != 0L) {
                if (sectionViewModel != null) {
                    queryLive = sectionViewModel.getQueryLiveData();
                }
                w(2, queryLive);
                query = queryLive != null ? queryLive.getValue() : null;
            }
        }
        if ((dirtyFlags & 49L) != 0L) {
            app.binding.ViewBindingAdaptersKt.setIntText(this.titleView, countLive1Count);
            }
        if ((dirtyFlags & 56L) != 0L) {
            app.binding.ViewBindingAdaptersKt.setItems(this.listView, tabLiveItems);
        }
        // The tag set here is the one present when hideIfTagMatches runs below. Both run in the
        // same pass on 0x10 or 0x20, and a query-only change (0x4) reuses the tag from the last
        // replace or refresh.
        if ((dirtyFlags & 48L) != 0L) {
            app.binding.ViewBindingAdaptersKt.setupLayoutManager(this.listView, liveDataAdapter, 4, 6);
            this.rootLayout.setTag(liveDataTitle);
        }
        if ((dirtyFlags & 50L) != 0L) {
            app.binding.ViewBindingAdaptersKt.setIntText(this.moreView, countLive2Count);
        }
        if ((dirtyFlags & 52L) != 0L) {
            app.keyword.ui.ViewBindingUtils.hideIfTagMatches(this.rootLayout, query);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // Only this binding's own flags count; there is no child binding to ask.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Replaces the flags with 0x20, which every mask in e() includes.
            dirtyFlags = 32;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
            // Local ids 0 to 3 are the same ones e() passes to w(): selected count, max count,
            // query and items.
            switch (localFieldId) {
            case 0 :
            return d1((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
            return d2((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
            return queryLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
            return tabLive((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean d1(androidx.lifecycle.LiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
            synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean d2(androidx.lifecycle.LiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
            synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean queryLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
            synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean tabLive(androidx.lifecycle.LiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
            synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int fieldId, Object object) {
        boolean variableSet = true;
        // Only field 61 is accepted, and it goes through setSectionModel; other ids return false.
        if (61 == fieldId) {
            setSectionModel(((app.code.viewmodel.SearchConditionViewModel) object));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSectionModel(app.code.viewmodel.SearchConditionViewModel SectionModel) {
        this.sectionModel = SectionModel;
        synchronized(this) {
                // 0x10 passes every mask in e() except the query-free checks' absence of 0x4, so
                // all values are read again from the new model.
                dirtyFlags |= 0x10L;
        }
        d(61);
                p();
    }
}
