/*
 * Click handler bound to one tab index. It tells the owner fragment to select that tab, then
 * recolours the tab labels so only the clicked one looks selected.
 */
package ad.mediation;

import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;

import collections.CollectionUtils;

import java.util.List;

public final class InspectorTabClickListener implements View.OnClickListener {

    public final AdInspectorFragment owner;
    public final int index;
    public final List tabViews;

    public InspectorTabClickListener(AdInspectorFragment owner, int index, List tabViews) {
        this.owner = owner;
        this.index = index;
        this.tabViews = tabViews;
    }

    @Override
    public final void onClick(View v) {
        owner.selectTab(index);
        // Every label is reset to the unselected colour first, so the previously selected tab
        // loses its highlight. Each item in the list must be a TextView.
        for (TextView tabView : (List<TextView>) tabViews) {
            tabView.setTextColor(owner.getColorValue(tabView, R.color.gfp__ad__inspector_color_tab_unselected));
        }
        TextView selected = (TextView) CollectionUtils.getOrNull(index, tabViews);
        // If no label is found at the index, nothing is highlighted and every tab keeps the
        // unselected colour.
        if (selected != null) {
            selected.setTextColor(owner.getColorValue(selected, R.color.gfp__ad__inspector_color_tab_selected));
        }
    }

}
