// Stand-in for the TNK offerwall SDK's list header (not in the tree and not served here): the views
// and steps a header (TnkAdListHeader) hands on to it. initHeaderMenu takes the header's root view and
// fills it from the list model (title, points earned, category and filter chips, "my" and close taps,
// the join message); the getters find the views under that root (null before it). b is an internal
// step of its UI that shows an event, which does not run here (no offerwall is opened), so it does
// nothing.
package com.tnkfactory.ad.basic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;
import com.tnkfactory.ad.TnkAdListModel;
import com.tnkfactory.ad.TnkRwdFilter;
import com.tnkfactory.ad.off.data.EventListVo;
import com.tnkfactory.ad.rwd.Resources;
import com.tnkfactory.ad.rwd.Settings;
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem;
import com.tnkfactory.ad.style.TnkViewHolder;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ITnkHeaderImpl {
    private View viewRoot;
    private final GroupAdapter<GroupieViewHolder> categoryAdapter = new GroupAdapter<>();
    private final GroupAdapter<GroupieViewHolder> filterAdapter = new GroupAdapter<>();

    public static Unit b(ITnkHeaderImpl header, EventListVo event) {
        return Unit.INSTANCE;
    }

    /** Log lines and steps of the SDK's UI (an event shown, the header's scroll), which does not run here. */
    public static Object a(ITnkHeaderImpl header) {
        return null;
    }

    public static Object b(ITnkHeaderImpl header) {
        return null;
    }

    public static Unit a(ITnkHeaderImpl header, EventListVo event) {
        return Unit.INSTANCE;
    }

    public static void a(android.view.ViewGroup scrollView) {
    }

    /** A tap on the header's "my" or close button, as the header's own listeners hand it on. */
    public static void a(TnkAdListModel model, View clicked) {
    }

    /** The same as a(header, filter, catId): a tap on a category chip. */
    public static Unit b(ITnkHeaderImpl header, TnkRwdFilter filter, int catId) {
        return a(header, filter, catId);
    }

    /** A tap on the category chip with id catId: selects that category. */
    public static Unit a(ITnkHeaderImpl header, TnkRwdFilter filter, int catId) {
        for (TnkRwdFilter.CategoryVo category : filter.getCategorySet()) {
            if (category.getCatId() == catId) {
                filter.changeCategory(category);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public View getViewRoot() {
        return viewRoot;
    }

    private <T extends View> T find(int id) {
        return viewRoot == null ? null : viewRoot.findViewById(id);
    }

    public TextView getTvTitle() {
        return find(R.id.com_tnk_off_header_tv_title);
    }

    public View getTvClose() {
        return find(R.id.com_tnk_off_header_tv_close);
    }

    public View getIvMy() {
        return find(R.id.com_tnk_off_header_iv_my);
    }

    public TextView getTvEarnPoint() {
        return find(R.id.com_tnk_off_header_earn_point);
    }

    public TextView getTvEarnPointUnit() {
        return find(R.id.com_tnk_off_header_earn_point_unit);
    }

    public RecyclerView getRvCategory() {
        return find(R.id.com_tnk_off_rv_category);
    }

    public RecyclerView getRvFilter() {
        return find(R.id.com_tnk_off_header_rv_type);
    }

    public TnkViewHolder initCategory(TnkRwdFilter.CategoryVo category, boolean selected, Function1<? super Integer, Unit> onItemClick) {
        return new CategoryItem(category, selected, () -> onItemClick.invoke(category.getCatId()));
    }

    public TnkViewHolder initFilter(TnkRwdFilter.FilterVo filter, boolean selected, Function1<? super Integer, Unit> onItemClick) {
        return new FilterItem(filter, selected, () -> onItemClick.invoke(filter.getFilterId()));
    }

    public void initHeaderMenu(View viewRoot, TnkAdListModel adListModel) {
        this.viewRoot = viewRoot;
        TextView title = getTvTitle();
        if (title != null) title.setText(adListModel.getHeaderTitle());
        TextView earnPoint = getTvEarnPoint();
        if (earnPoint != null) earnPoint.setText(String.valueOf(adListModel.getEarnPoint()));
        TextView earnPointUnit = getTvEarnPointUnit();
        if (earnPointUnit != null) earnPointUnit.setText(adListModel.getPubInfo().getPnt_unit());
        RecyclerView rvCategory = getRvCategory();
        if (rvCategory != null) {
            rvCategory.setLayoutManager(new LinearLayoutManager(viewRoot.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvCategory.setAdapter(categoryAdapter);
        }
        RecyclerView rvFilter = getRvFilter();
        if (rvFilter != null) {
            rvFilter.setLayoutManager(new LinearLayoutManager(viewRoot.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvFilter.setAdapter(filterAdapter);
        }
        View my = getIvMy();
        if (my != null) my.setOnClickListener(v -> adListModel.onClickMy(0));
        View close = getTvClose();
        if (close != null) close.setOnClickListener(v -> adListModel.onClickClose());
        setJoinItem(adListModel.getMultiJoinItems().getValue(), adListModel.getPubInfo().getPnt_unit());
        updateFilter(adListModel.getRwdFilter());
    }

    /** Shows the chips of filter's categories and of its selected category's filters (nothing before a category is chosen). */
    public void updateFilter(TnkRwdFilter filter) {
        TnkRwdFilter.FilterUiModel selected = filter.getFilterUiModel().getValue();
        if (selected == null) return;
        ArrayList<TnkViewHolder> categories = new ArrayList<>();
        for (TnkRwdFilter.CategoryVo category : filter.getCategorySet()) {
            categories.add(initCategory(category, category.getCatId() == selected.getSelectedCategoryId(), catId -> a(this, filter, catId)));
        }
        categoryAdapter.update(categories);
        if (selected.getSelectedCategory().getFilterList() != null) {
            ArrayList<TnkViewHolder> filters = new ArrayList<>();
            for (TnkRwdFilter.FilterVo item : selected.getSelectedCategory().getFilterList()) {
                filters.add(initFilter(item, item.getFilterId() == selected.getSelectedFilterId(), filterId -> {
                    filter.changeFilter(item);
                    return Unit.INSTANCE;
                }));
            }
            filterAdapter.update(filters);
        }
    }

    /**
     * Shows how many ads can be joined at once and the points they pay together in pointUnit; the
     * message stays hidden on the day it was hidden.
     */
    public void setJoinItem(ArrayList<MultiCampaignJoinListItem> multiJoinItem, String pointUnit) {
        int joinCnt = multiJoinItem == null ? 0 : multiJoinItem.size();
        TextView cnt = find(R.id.com_tnk_off_header_tv_cnt);
        if (cnt != null) {
            cnt.setVisibility(joinCnt > 0 ? View.VISIBLE : View.GONE);
            cnt.setText(String.valueOf(joinCnt));
        }
        View message = find(R.id.com_tnk_off_header_tv_join_message);
        if (message != null) {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            boolean show = joinCnt > 0 && Settings.isMultiJoinMessage(message.getContext()) != day;
            message.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (joinCnt > 0) {
            long point = 0L;
            for (MultiCampaignJoinListItem item : multiJoinItem) {
                point += item.getPnt_amt();
            }
            TextView joinPoint = find(R.id.com_tnk_off_header_tv_join_point);
            if (joinPoint != null) joinPoint.setText(Resources.getResources().formatCurrency(point));
            TextView joinUnit = find(R.id.com_tnk_off_header_tv_join_unit);
            if (joinUnit != null) joinUnit.setText(pointUnit);
        }
    }
}
