/*
 * Binds the map screen's views to a JobMapViewModel: fourteen LiveData values drive visibility
 * flags, two item lists and a web URL, and three nested bindings are updated alongside. Each
 * observed source has a local field id from 0 to 16, and n() routes its change to a handler that
 * sets dirty bit 1 << id. Ids 5, 7 and 13 belong to the toolbar, footer and header bindings. e()
 * snapshots and clears the bits and reads only the sources whose own bit, the model bit 0x20000 or
 * the first-pass bit 0x40000 is set. It then applies the values and runs the nested bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tellania.app.R;
import com.tellania.app.web.ABWebView;
import com.google.android.material.appbar.AppBarLayout;

import quaremex.ConditionItem;
import quaremex.LocationData;
import app.adapter.FilterAdapter;
import app.adapter.PlaceAdapter;
import jobmap.JobMapViewModel;
import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import app.ui.text.ViewUtils2;

import java.util.List;

public final class MapFragmentBinding3 extends MainScreenBinding implements ClickListener.ClickHandler {

    /**
     * Include table sized to match the 25-slot bindings array. Its slots 17, 18 and 19 are the
     * ones the constructor casts to the toolbar, header and footer bindings.
     */
    public static final l5.ViewDataBindingAdapter.e_2 sIncludes;

    /**
     * Slots 20 to 24 listed here all go to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 through 0x10000 follow local field ids 0 through 16, 0x20000 marks a new view model
     * and 0x40000 the first full pass. The value -1 lasts only until k() runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView topImageView, bottomImageView;
    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;

    @NonNull
    public final ConstraintLayout mapRecruitContainer, searchConditionContainer;

    public final ClickListener backClickListener, searchClickListener, mapClickListener, listClickListener;

    static {
        sIncludes = new l5.ViewDataBindingAdapter.e_2(25);
        sIncludes.a(0, new String[]{"view_albamonz_map_recruit"}, new int[]{19}, new int[]{R.layout.view_albamonz_map_recruit});
        sIncludes.a(1, new String[]{"fragment_sub_main_appbar", "view_albamonz_search_condition"}, new int[]{17, 18},
                new int[]{R.layout.fragment_sub_main_appbar, R.layout.view_albamonz_search_condition});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(R.id.viewTopLine, 21);
        sViewsWithIds.put(R.id.clMyPlace, 22);
        sViewsWithIds.put(R.id.lavMatchingLoading, 23);
        sViewsWithIds.put(R.id.flWebContainer, 24);
    }

    public MapFragmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private MapFragmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nineteen of the 25 slots go to the superclass. Slots 1, 3, 4, 7, 10 and 12 are handled
        // further down in this constructor.
        super(bindingComponent, root, (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (AppBarLayout) bindings[20],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[8],
                (FrameLayout) bindings[24],
                (HeaderLayoutBinding) bindings[17],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[16],
                (LottieAnimationView) bindings[23],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[15],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[9],
                (HeaderBinding) bindings[18],
                (ViewPagerBinding) bindings[19],
                (View) bindings[21],
                (ABWebView) bindings[11],
                (ConstraintLayout) bindings[22]);
        topImage.setTag(null);
        logoImage.setTag(null);
        headerLayout.setTag(null);
        contentLayout.setTag(null);
        // setContainedBinding attaches each nested binding to this one, and the null checks let
        // construction continue when a slot holds no binding.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        closeView.setTag(null);
        backView.setTag(null);
        tabLayout.setTag(null);
        bottomLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        linearLayout2.setTag(null);
        mapRecruitContainer = (ConstraintLayout) bindings[10];
        mapRecruitContainer.setTag(null);
        loadingProgressBar = (ContentLoadingProgressBar) bindings[12];
        loadingProgressBar.setTag(null);
        topImageView = (AppCompatImageView) bindings[3];
        topImageView.setTag(null);
        bottomImageView = (AppCompatImageView) bindings[4];
        bottomImageView.setTag(null);
        searchConditionContainer = (ConstraintLayout) bindings[7];
        searchConditionContainer.setTag(null);
        categoryList.setTag(null);
        itemList.setTag(null);
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        // The web view is the only bound view that gets a non-null tag here.
        webView.setTag("TellaniaZMapFragment");
        u(root);
        // Ids 1 to 4 are the cases in onClick. The listeners reach their views only when e() sees
        // the first-pass bit.
        backClickListener = new ClickListener(this, 4);
        searchClickListener = new ClickListener(this, 1);
        mapClickListener = new ClickListener(this, 2);
        listClickListener = new ClickListener(this, 3);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Taking and clearing the bits together under the lock keeps any change flagged during
        // this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // When the model or a LiveData value is null, these defaults reach the views: false for
        // every flag and null for the lists, adapters and URL. safeUnbox also maps a null Boolean
        // to false.
        boolean safeUnboxIsMapModeLive = false, safeUnboxIsBottomVisibleLive = false, safeUnboxIsMoveEnabledLive = false, safeUnboxIsWebVisibleLive = false, safeUnboxIsWebLive = false, safeUnboxWishAreaLive = false, safeUnboxIsSettingVisibleLive = false, safeUnboxIsReloadLive = false, safeUnboxIsFilterVisibleLive = false, safeUnboxIsLoadingLive = false, safeUnboxLoadingLiveData = false;

        FilterAdapter conditionAdapter = null;
        List<ConditionItem> conditionItems = null;
        String webUrl = null;
        PlaceAdapter areaAdapter = null;
        List<LocationData> areaItems = null;

        JobMapViewModel viewModel = this.viewModel;
        // 0x7df5f is the union of every mask tested inside this block. It omits 0x20, 0x80 and
        // 0x2000, so a change that only flags a nested binding skips all model reads.
        if ((0x7df5fL & dirtyFlags) != 0) {

            // Each test ORs the source's own bit with 0x20000 and 0x40000. For example, 0x60001 =
            // 0x40000 + 0x20000 + 0x1, so the web flag is re-read on the first pass, on a new
            // model, or when isWebLive changes. Each read passes the LiveData and its field id to
            // w() before taking the value.
            if ((dirtyFlags & 0x60001L) != 0) {
                w(0, viewModel != null ? viewModel.isWebLive() : null);
                safeUnboxIsWebLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isWebLive() != null ? viewModel.isWebLive().getValue() : null);
            }

            if ((dirtyFlags & 0x60002L) != 0) {
                w(1, viewModel != null ? viewModel.isBottomVisibleLive() : null);
                safeUnboxIsBottomVisibleLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isBottomVisibleLive() != null ? viewModel.isBottomVisibleLive().getValue() : null);
            }

            if ((dirtyFlags & 0x60004L) != 0) { // 4
                w(2, viewModel != null ? viewModel.getLoadingLiveData() : null);
                safeUnboxLoadingLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.getLoadingLiveData() != null ? viewModel.getLoadingLiveData().getValue() : null);
            }

            if ((dirtyFlags & 0x60008L) != 0) { // 8
                w(3, viewModel != null ? viewModel.isSettingVisibleLive() : null);
                safeUnboxIsSettingVisibleLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isSettingVisibleLive() != null ? viewModel.isSettingVisibleLive().getValue() : null);
            }

            if ((dirtyFlags & 0x60010L) != 0) { // 10
                w(4, viewModel != null ? viewModel.isFilterVisibleLive() : null);
                safeUnboxIsFilterVisibleLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isFilterVisibleLive() != null ? viewModel.isFilterVisibleLive().getValue() : null);
            }

            if ((dirtyFlags & 0x60040L) != 0) { // 40
                w(6, viewModel != null ? viewModel.isMapModeLive() : null);
                safeUnboxIsMapModeLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isMapModeLive() != null ? viewModel.isMapModeLive().getValue() : null);
            }

            if ((dirtyFlags & 0x60100L) != 0) { // 100
                w(8, viewModel != null ? viewModel.getConditionItemsLive() : null);
                if (viewModel != null && viewModel.getConditionItemsLive() != null)
                    conditionItems = viewModel.getConditionItemsLive().getValue();
            }
            if ((dirtyFlags & 0x60200L) != 0) { // 200
                w(9, viewModel != null ? viewModel.getWebUrlLive() : null);
                if (viewModel != null && viewModel.getWebUrlLive() != null)
                    webUrl = viewModel.getWebUrlLive().getValue();
            }

            if ((dirtyFlags & 0x60400L) != 0) { // 400
                w(10, viewModel != null ? viewModel.isMoveEnabledLive() : null);
                safeUnboxIsMoveEnabledLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isMoveEnabledLive() != null ? viewModel.isMoveEnabledLive().getValue() : null);
            }

            if ((dirtyFlags & 0x60800L) != 0) { // 800
                w(11, viewModel != null ? viewModel.getWishAreaLive() : null);
                safeUnboxWishAreaLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.getWishAreaLive() != null ? viewModel.getWishAreaLive().getValue() : null);
            }

            if ((dirtyFlags & 0x61000L) != 0) { // 1000
                w(12, viewModel != null ? viewModel.getAreaItemsLive() : null);
                if (viewModel != null && viewModel.getAreaItemsLive() != null)
                    areaItems = viewModel.getAreaItemsLive().getValue();
            }
            // The adapters are plain model properties, not LiveData, so they are fetched only on
            // the first pass or when a new model is set.
            if ((dirtyFlags & 0x60000L) != 0) {
                if (viewModel != null) {
                    conditionAdapter = viewModel.getConditionAdapter();
                    areaAdapter = viewModel.getAreaAdapter();
                }
            }

            if ((dirtyFlags & 0x64000L) != 0) { // 4000
                w(14, viewModel != null ? viewModel.isLoadingLive() : null);
                safeUnboxIsLoadingLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isLoadingLive() != null ? viewModel.isLoadingLive().getValue() : null);
            }

            if ((dirtyFlags & 0x68000L) != 0) { // 8000
                w(15, viewModel != null ? viewModel.isWebVisibleLive() : null);
                safeUnboxIsWebVisibleLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isWebVisibleLive() != null ? viewModel.isWebVisibleLive().getValue() : null);
            }

            // 0x70000 is the reload bit 0x10000 together with the same two wide bits.
            if ((dirtyFlags & 0x70000L) != 0) {
                w(16, viewModel != null ? viewModel.isReloadLive() : null);
                safeUnboxIsReloadLive = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null && viewModel.isReloadLive() != null ? viewModel.isReloadLive().getValue() : null);
            }

        }
        // Listeners are attached only on the first pass, which the constructor's k() triggers. A
        // new model needs no reattachment because onClick reads viewModel at click time.
        if ((dirtyFlags & 0x40000) != 0) {
            topImage.setOnClickListener(searchClickListener);
            logoImage.setOnClickListener(mapClickListener);
            closeView.setOnClickListener(listClickListener);
            backView.setOnClickListener(backClickListener);
        }
        // One flag can drive two views: the filter flag sets both top images, the bottom flag sets
        // the logo and bottom image, and the web flag sets the recruit container and the web view.
        if ((dirtyFlags & 0x60010L) != 0) { // 10
            ViewBindingAdaptersKt.setVisibleFlag(topImage, safeUnboxIsFilterVisibleLive);
            ViewBindingAdaptersKt.setVisibleFlag(topImageView, safeUnboxIsFilterVisibleLive);
        }
        if ((dirtyFlags & 0x60002L) != 0) { // 2
            ViewBindingAdaptersKt.setVisibleFlag(logoImage, safeUnboxIsBottomVisibleLive);
            ViewBindingAdaptersKt.setVisibleFlag(bottomImageView, safeUnboxIsBottomVisibleLive);
        }

        if ((dirtyFlags & 0x60800L) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(contentLayout, safeUnboxWishAreaLive);
        }

        if ((dirtyFlags & 0x60000L) != 0) {
            // Unlike the constructor, this does not check headerBinding or footerBinding for null.
            // The app bar's binding takes only a SubMainViewModel (HeaderLayoutBinding.setHeaderState),
            // which JobMapViewModel is not, so it is not handed this screen's model.

            ViewBindingAdaptersKt.setupLayoutManager(categoryList, conditionAdapter, 1, 6);
            ViewBindingAdaptersKt.setupLayoutManager(itemList, areaAdapter, 0, 0);

            // The header binding gets the model through setViewModel and the footer through
            // bindPage, on the same bits that refresh the adapters.
            headerBinding.setViewModel(viewModel);
            footerBinding.bindPage(viewModel);
        }

        if ((dirtyFlags & 0x60400L) != 0) { // 400
            ViewBindingAdaptersKt.setVisibleFlag(closeView, safeUnboxIsMoveEnabledLive);
        }

        if ((dirtyFlags & 0x68000L) != 0) { // 8000
            ViewBindingAdaptersKt.setVisibleFlag(tabLayout, safeUnboxIsWebVisibleLive);
        }
        if ((dirtyFlags & 0x60008L) != 0) { // 8
            ViewBindingAdaptersKt.setVisibleFlag(bottomLayout, safeUnboxIsSettingVisibleLive);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(mapRecruitContainer, safeUnboxIsWebLive);
            ViewBindingAdaptersKt.setVisibleFlag(webView, safeUnboxIsWebLive);
        }

        if ((dirtyFlags & 0x70000L) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(loadingProgressBar, safeUnboxIsReloadLive);
        }
        // The search-condition container's visibility follows getLoadingLiveData, read under bit
        // 0x4.
        if ((dirtyFlags & 0x60004L) != 0) { // 4
            ViewBindingAdaptersKt.setVisibleFlag(searchConditionContainer, safeUnboxLoadingLiveData);
        }

        if ((dirtyFlags & 0x60100L) != 0) { // 100
            // A list is replaced only when its own bit or a wide bit is set. A null model or null
            // LiveData value passes null to setItems.
            ViewBindingAdaptersKt.setItems(categoryList, conditionItems);
        }


        if ((dirtyFlags & 0x61000L) != 0) { // 1000
            ViewBindingAdaptersKt.setItems(itemList, areaItems);
        }

        // Bits 0x40 and 0x4000 act on the header and footer bindings rather than on views of this
        // layout.
        if ((dirtyFlags & 0x60040L) != 0) { // 40
            ViewBindingAdaptersKt.setVisibleFlag(headerBinding.d0, safeUnboxIsMapModeLive);
        }
        if ((dirtyFlags & 0x64000L) != 0) { // 4000
            ViewBindingAdaptersKt.setVisibleFlag(footerBinding.d0, safeUnboxIsLoadingLive);
        }

        if ((dirtyFlags & 0x60200L) != 0) {
            // The URL is handed to loadWebUrl each time bit 0x200 or a wide bit is set, including
            // when webUrl is null.
            ViewUtils2.loadWebUrl(webView, webUrl);
        }
        // Nested bindings run after this layout's updates on every pass, whether or not any of
        // their bits were set.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }

    @Override
    public final boolean i() {
        // Own bits are checked under the lock first. The nested bindings are asked only when none
        // are set, in toolbar, header, footer order, and the first one reporting pending work ends
        // the check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.i()) {
            return true;
        }
        if (headerBinding.i()) {
            return true;
        }
        if (footerBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with the first-pass bit,
            // which is part of every mask tested in e().
            mDirtyFlags = 0x40000L;
        }
        // Each nested binding is reset before p() so that its own full pass is pending too.
        toolbarBinding.k();
        headerBinding.k();
        footerBinding.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Each case casts its argument and calls one handler, whose bit is 1 << localFieldId. For
        // example, local field 12, the area list, ends in 0x1000. Any other local field id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsWebLive((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsBottomVisibleLive((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsSettingVisibleLive((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeViewModelIsFilterVisibleLive((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeToolbarBinding((HeaderLayoutBinding) object, fieldId);
            case 6:
                return onChangeViewModelIsMapModeLive((androidx.lifecycle.LiveData) object, fieldId);
            case 7:
                return onChangeFooterBinding((ViewPagerBinding) object, fieldId);
            case 8:
                return onChangeViewModelConditionItemsLive((androidx.lifecycle.LiveData) object, fieldId);
            case 9:
                return onChangeViewModelWebUrlLive((androidx.lifecycle.LiveData) object, fieldId);
            case 10:
                return onChangeViewModelIsMoveEnabledLive((androidx.lifecycle.LiveData) object, fieldId);
            case 11:
                return onChangeViewModelWishAreaLive((androidx.lifecycle.LiveData) object, fieldId);
            case 12:
                return onChangeViewModelAreaItemsLive((androidx.lifecycle.LiveData) object, fieldId);
            case 13:
                return onChangeHeaderBinding((HeaderBinding) object, fieldId);
            case 14:
                return onChangeViewModelIsLoadingLive((androidx.lifecycle.LiveData) object, fieldId);
            case 15:
                return onChangeViewModelIsWebVisibleLive((androidx.lifecycle.LiveData) object, fieldId);
            case 16:
                return onChangeViewModelIsReloadLive((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x20 appears in no mask in e(). It only keeps i() returning true until the next e()
     * clears it.
     */
    private boolean onChangeToolbarBinding(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x2000, like the toolbar's 0x20, is tested by no mask in e().
     */
    private boolean onChangeHeaderBinding(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is likewise tested by no mask in e().
     */
    private boolean onChangeFooterBinding(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Each handler from here on reacts only to fieldId 0 and sets the bit of its local field id.
     * Other field ids return false and leave the flags alone.
     */
    private boolean onChangeViewModelIsWebLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBottomVisibleLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingLiveData(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSettingVisibleLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFilterVisibleLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMapModeLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x100 makes e() re-read the condition list and pass it to setItems on categoryList.
     */
    private boolean onChangeViewModelConditionItemsLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelWebUrlLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMoveEnabledLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelWishAreaLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 makes e() re-read the area list and pass it to setItems on itemList.
     */
    private boolean onChangeViewModelAreaItemsLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }


    /**
     * Bit 0x4000 makes e() re-read isLoadingLive for the footer binding's visibility update.
     */
    private boolean onChangeViewModelIsLoadingLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsWebVisibleLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }

    /**
     * 0x10000 is picked up by the 0x70000 tests in e(), which set the progress bar's visibility.
     */
    private boolean onChangeViewModelIsReloadLive(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void t(LifecycleOwner owner) {
        // The owner goes first to the superclass, then to the toolbar, header and footer bindings,
        // in that order.
        super.t(owner);
        toolbarBinding.t(owner);
        headerBinding.t(owner);
        footerBinding.t(owner);
    }

    @Override
    public final boolean v(int variableId, Object object) {
        switch (variableId) {
            case 61:
                // Any value that is not a JobMapViewModel makes this cast throw
                // ClassCastException.
                this.viewModel = (JobMapViewModel) object;
                synchronized (this) {
                    // 0x20000 is part of every per-source mask in e(), so a new model re-reads all
                    // fourteen sources and both adapters but leaves the listeners as they are.
                    mDirtyFlags |= 0x20000L;
                }
                d(61);
                p();
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        boolean flag;
        // All four ids call the same onViewClicked with the clicked view, so the view is the only
        // thing that differs for the model. When no model is set, the click is ignored.
        switch (id) {
            case 1:
                WebViewToolbarViewModel listenerSearchSub = viewModel;
                flag = (viewModel != null);
                if (flag) {
                    listenerSearchSub.onViewClicked(view);
                }
                break;
            case 2:
                WebViewToolbarViewModel listenerMapSub = viewModel;
                flag = (viewModel != null);
                if (flag) {
                    listenerMapSub.onViewClicked(view);
                }
                break;
            case 3:
                WebViewToolbarViewModel listenerListSub = viewModel;
                flag = (viewModel != null);
                if (flag) {
                    listenerListSub.onViewClicked(view);
                }
                break;
            case 4:
                WebViewToolbarViewModel listenerBackSub = viewModel;
                flag = (viewModel != null);
                if (flag) {
                    listenerBackSub.onViewClicked(view);
                }
                break;
            default:
        }
    }
}
