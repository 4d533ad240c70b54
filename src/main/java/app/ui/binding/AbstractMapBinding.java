/*
 * Collects every view and nested binding of a map screen built around a NaverMapView under an
 * AppBarLayout. Plain views such as the guideline, layouts, card, frames and text views sit beside
 * fields whose types are other binding classes, for example bottomBar as a HeaderLayoutBinding and
 * cardPanel as an AbstractCardBinding. The constructor only copies each argument into its field.
 * The MapViewModel slot mItem is declared but is never read or set in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.tellania.app.ui.map.view.NaverMapView;
import com.google.android.material.appbar.AppBarLayout;

import app.tellania.albamonz.MapViewModel;

/**
 * Field names do not always match their types: listView is a WebFabBinding, tabView is a
 * RecruitListBinding3 and filterView is a RecyclerFrameBinding, so check the type before assuming
 * what a field holds.
 */
public abstract class AbstractMapBinding extends l5.ViewDataBindingAdapter {

  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final CardView card;
  @NonNull
  public final FrameLayout frameOne;
  @NonNull
  public final FrameLayout frameTwo;
  @NonNull
  public final HeaderLayoutBinding bottomBar;
  @NonNull
  public final ConstraintLayout sectionOne;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final WebFabBinding listView;
  @NonNull
  public final RecruitListBinding3 tabView;
  @NonNull
  public final RecyclerFrameBinding filterView;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final CardBinding pricePanel;
  @NonNull
  public final TextPairBinding3 sortPanel;
  @NonNull
  public final PagerListBinding reviewPanel;
  @NonNull
  public final RecyclerBinding2 infoPanel;
  @NonNull
  public final BaseImageListBinding badgePanel;
  @NonNull
  public final CardItemBinding3 tagPanel;
  /**
   * This is a nested AbstractCardBinding, so its views are reached as cardPanel.cardView,
   * cardPanel.imageView and cardPanel.materialCard.
   */
  @NonNull
  public final AbstractCardBinding cardPanel;
  @NonNull
  public final CardItemBinding5 statusPanel;
  @NonNull
  public final ItemImageBinding progressPanel;
  @NonNull
  public final PermissionFrameBindingBase actionPanel;
  @NonNull
  public final NaverMapView mapView;
  @NonNull
  public final AppBarLayout appBar;
  // variables
  public MapViewModel mItem;

  /**
   * mapView and appBar lead the parameter list even though they are declared last among the
   * fields. A subclass must follow this parameter order exactly, because several parameters share
   * the ConstraintLayout or FrameLayout type and a swapped pair would still compile.
   */
  public AbstractMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      NaverMapView mapView, AppBarLayout appBar, Guideline guideline,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, CardView card,
      FrameLayout frameOne, FrameLayout frameTwo, HeaderLayoutBinding bottomBar,
      ConstraintLayout sectionOne, AppCompatTextView titleText, TextView subtitleText,
      WebFabBinding listView, RecruitListBinding3 tabView, RecyclerFrameBinding filterView,
      ConstraintLayout footerLayout, CardBinding pricePanel, TextPairBinding3 sortPanel,
      PagerListBinding reviewPanel, RecyclerBinding2 infoPanel, BaseImageListBinding badgePanel,
      CardItemBinding3 tagPanel, AbstractCardBinding cardPanel, CardItemBinding5 statusPanel,
      ItemImageBinding progressPanel, PermissionFrameBindingBase actionPanel) {
    super(root, 25, bindingComponent);
    this.mapView = mapView;
    this.appBar = appBar;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.card = card;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.bottomBar = bottomBar;
    this.sectionOne = sectionOne;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listView = listView;
    this.tabView = tabView;
    this.filterView = filterView;
    this.footerLayout = footerLayout;
    this.pricePanel = pricePanel;
    this.sortPanel = sortPanel;
    this.reviewPanel = reviewPanel;
    this.infoPanel = infoPanel;
    this.badgePanel = badgePanel;
    this.tagPanel = tagPanel;
    this.cardPanel = cardPanel;
    this.statusPanel = statusPanel;
    this.progressPanel = progressPanel;
    this.actionPanel = actionPanel;
  }
}
