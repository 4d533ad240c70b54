// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the shopping search
// dialog with filters. a-d are internal steps of the SDK's UI (a result shown, the toolbar, log
// lines), which does not run here (no offerwall is opened), so they do nothing. It has no keyword
// list view of its own (the SDK's layout is not here); a keyword row binds nothing.
package com.tnkfactory.ad.basic;

import android.content.Context;

import androidx.activity.ComponentDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;
import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public class TnkCpsSearchWithFilterDialog extends ComponentDialog {
    private String mKeyword;

    public TnkCpsSearchWithFilterDialog(Context context) {
        super(context);
    }

    public RecyclerView getComTnkOffRvSearchRecommendKeyword() {
        return null;
    }

    public String getMKeyword() {
        return mKeyword;
    }

    public class FavoriteKeywordHolder extends Item<GroupieViewHolder> {
        public final CpsFavoriteKeywardVo keyword;

        public FavoriteKeywordHolder(CpsFavoriteKeywardVo keyword) {
            this.keyword = keyword;
        }

        @Override
        public int getLayout() {
            return R.layout.com_tnk_offerwall_chip;
        }

        @Override
        public void bind(GroupieViewHolder viewHolder, int position) {
        }
    }

    /** A filter option chosen in the results' header; the SDK's search (not run here) would apply it. */
    public void onFilterSelected(TnkCpsSearchResultHeader.FilterOption option) {
    }

    public static Object a(TnkCpsSearchWithFilterDialog dialog, boolean value) {
        return null;
    }

    public static void b(TnkCpsSearchWithFilterDialog dialog) {
    }

    public static Object c(TnkCpsSearchWithFilterDialog dialog) {
        return null;
    }

    public static void d(TnkCpsSearchWithFilterDialog dialog) {
    }
}
