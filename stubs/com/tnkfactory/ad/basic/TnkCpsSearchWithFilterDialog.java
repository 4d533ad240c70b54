// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the shopping search
// dialog with filters. a-d are internal steps of the SDK's UI (a result shown, the toolbar, log
// lines), which does not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic;

import android.content.Context;

import androidx.activity.ComponentDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public class TnkCpsSearchWithFilterDialog extends ComponentDialog {
    public TnkCpsSearchWithFilterDialog(Context context) {
        super(context);
    }

    /** A filter option chosen in the results' header; the SDK's search (not run here) would apply it. */
    public void onFilterSelected(TnkCpsSearchResultHeader.FilterOption option) {
    }

    /** The recommended keywords' list: the SDK's layout is not built here, so there is none. */
    public RecyclerView getComTnkOffRvSearchRecommendKeyword() {
        return null;
    }

    /** A favourite keyword's row in the recommended keywords' list. */
    public class FavoriteKeywordHolder extends Item<GroupieViewHolder> {
        public final CpsFavoriteKeywardVo keyword;

        public FavoriteKeywordHolder(CpsFavoriteKeywardVo keyword) {
            this.keyword = keyword;
        }

        @Override
        public int getLayout() {
            return com.tellania.app.R.layout.com_tnk_offerwall_chip;
        }

        @Override
        public void bind(GroupieViewHolder viewHolder, int position) {
        }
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
