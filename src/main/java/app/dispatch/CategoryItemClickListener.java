/*
 * Forwards a click, with the stored target and the clicked view, to CategoryItem.a when index is 0
 * or to IABNavigationBar.m for any other index.
 */
package app.dispatch;

import android.view.View;

import com.kakao.adfit.common.inappbrowser.widget.IABNavigationBar;
import com.tnkfactory.ad.basic.CategoryItem;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ CategoryItemClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any index other than 0 takes the default branch, so the target must then be an
        // IABNavigationBar or the cast fails when the view is clicked.
        switch (this.index) {
            case 0:
                CategoryItem.a((CategoryItem) this.target, view);
                return;
            default:
                IABNavigationBar.m((IABNavigationBar) this.target, view);
                return;
        }
    }
}
