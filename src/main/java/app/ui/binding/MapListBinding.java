/*
 * Abstract holder for a map screen layout that mixes plain views (containers, three icons, a
 * MapPageListView, a count text) with eight included child bindings such as the header and the web
 * FAB. The constructor stores all sixteen references and reports fifteen observable local fields
 * to BindingUtil. mPresenter is left unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.tellania.albamonz.MapViewModel;
import com.tellania.app.ui.map.view.MapPageListView;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;

public abstract class MapListBinding extends BindingUtil {

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final HeaderLayoutBinding includedHeader;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final MapPageListView mapPageList;
    @NonNull
    public final TextView countText;
    @NonNull
    public final WebFabBinding webFab;
    @NonNull
    public final ImageButtonBinding imageButton;
    @NonNull
    public final TextPairBinding3 textPair;
    @NonNull
    public final PagerListBinding pagerList;
    @NonNull
    public final RecyclerBinding2 recycler;
    @NonNull
    public final CardItemBinding3 cardItem3;
    @NonNull
    public final CardItemBinding5 cardItem5;
    public MapViewModel mPresenter;

    /**
     * Parameter names differ from the fields they fill: sheetModelView becomes webFab,
     * nearbyModelView imageButton, recruitModelView textPair, tipModelView pagerList,
     * searchModelView recycler, controlModelView cardItem3 and toggleModelView cardItem5. The
     * order of the arguments, not their names, decides the mapping.
     */
    public MapListBinding(DataBindingComponent bindingComponent, View root, LinearLayout listContainerView, FrameLayout frameContainerView, HeaderLayoutBinding includedHeaderView, ImageView iconFirstView, ImageView iconSecondView, ImageView iconThirdView, LinearLayout footerContainerView, MapPageListView mapPageListView, TextView countTextView, WebFabBinding sheetModelView, ImageButtonBinding nearbyModelView, TextPairBinding3 recruitModelView, PagerListBinding tipModelView, RecyclerBinding2 searchModelView, CardItemBinding3 controlModelView, CardItemBinding5 toggleModelView) {
        super(root, 15, bindingComponent);
        listContainer = listContainerView;
        frameContainer = frameContainerView;
        includedHeader = includedHeaderView;
        iconFirst = iconFirstView;
        iconSecond = iconSecondView;
        iconThird = iconThirdView;
        footerContainer = footerContainerView;
        mapPageList = mapPageListView;
        countText = countTextView;
        webFab = sheetModelView;
        imageButton = nearbyModelView;
        textPair = recruitModelView;
        pagerList = tipModelView;
        recycler = searchModelView;
        cardItem3 = controlModelView;
        cardItem5 = toggleModelView;
    }
}
