/*
 * Binds a map screen's layout to a presenter. The constructor resolves 25 binding slots, eight of
 * them nested bindings, and wires five click callbacks. Setting variable 61 stores the presenter
 * and marks bit 0x8000, while n() turns observable-field and nested-binding changes into lower
 * bits. e() snapshots and clears the bits, re-reads only the presenter fields whose masks are hit,
 * updates visibility, text and nested-binding variables, and then runs each nested binding. i(),
 * k() and t() fan out to the nested bindings so that pending work, full invalidation and the
 * lifecycle owner reach them too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;
import com.tellania.app.ui.map.view.MapPageListView;

import app.binding.ViewBindingAdaptersKt;
import app.tellania.albamonz.MapViewModel;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import androidx.databinding.DataBindingComponent;
import l5.ObservableFieldAdapter;
import l5.ViewDataBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MapFragmentBinding2 extends MapListBinding implements ClickListener.ClickHandler {

  /**
   * The size 25 matches the slot count the public constructor passes to mapBindings; the static
   * block records which slots hold included layouts.
   */
  public static final ViewDataBindingAdapter.e_2 INCLUDES = new ViewDataBindingAdapter.e_2(25);

  /**
   * Maps views that carry IDs but no binding expressions to slots 19 to 24; of these, only slot 22
   * is passed on to the superclass constructor.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts with every bit set, until the constructor's k() call replaces it with 0x10000.
   */
  public long dirtyFlags = -1L;

  /**
   * Each callback pairs this class as handler with an id that onClick switches on. The field
   * suffixes are not the ids: mCallback53 carries id 1 and mCallback49 carries id 3.
   */
  public final ClickListener mCallback52;

  public final ClickListener mCallback49;

  public final ClickListener mCallback50;

  public final ClickListener mCallback51;

  public final ClickListener mCallback53;

  static {
    // Slots 1, 2 and 3 are the parents of the includes. The int arrays name slots 11 to 18, which
    // the private constructor casts to nested binding types: slot 18 to WebFabBinding, 11 to
    // HeaderLayoutBinding, 12 to RecyclerBinding2, and so on.
    INCLUDES.a(1, new String[]{"view_map_bottom_sheet"}, new int[]{18}, new int[]{R.layout.view_map_bottom_sheet});
    INCLUDES.a(2, new String[]{"fragment_sub_main_appbar", "view_map_search_condition"}, new int[]{11, 12},
        new int[]{R.layout.fragment_sub_main_appbar, R.layout.view_map_search_condition});
    INCLUDES.a(3, new String[]{"view_nearby_hotspot", "view_my_custom_position", "view_hotspot_tip_ori",
        "view_toast_hotspot", "view_map_recruit"}, new int[]{13, 14, 15, 16, 17},
        new int[]{R.layout.view_nearby_hotspot, R.layout.view_my_custom_position, R.layout.view_hotspot_tip_ori,
        R.layout.view_toast_hotspot, R.layout.view_map_recruit});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.appBarLayout, 19);
    VIEW_IDS.put(R.id.quareMex, 20);
    VIEW_IDS.put(R.id.llQuareMexControls, 21);
    VIEW_IDS.put(R.id.flMapListBtnRoot, 22);
    VIEW_IDS.put(R.id.tvListCountText, 23);
    VIEW_IDS.put(R.id.bottomQuareMexGuideline, 24);
  }

  public MapFragmentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // Resolves all 25 slots from the root view in one pass and delegates, so the private
    // constructor can cast each slot to its view or binding type.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
  }

  /**
   * The slot positions must match the static tables: for example, bindings[22] is the
   * flMapListBtnRoot view from VIEW_IDS, and bindings[15] is the include registered under slot 3.
   */
  private MapFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[10], (FrameLayout) bindings[22],
        (HeaderLayoutBinding) bindings[11], (ImageView) bindings[7], (ImageView) bindings[5],
        (ImageView) bindings[6], (LinearLayout) bindings[8], (MapPageListView) bindings[4],
        (TextView) bindings[9], (WebFabBinding) bindings[18], (ImageButtonBinding) bindings[15],
        (TextPairBinding3) bindings[16], (PagerListBinding) bindings[17], (RecyclerBinding2) bindings[12],
        (CardItemBinding3) bindings[14], (CardItemBinding5) bindings[13]);
    // Tags are cleared on each resolved view once the slots have been read.
    this.listContainer.setTag(null);
    ViewDataBindingAdapter header = this.includedHeader;
    // Each nested binding is null-checked before setContainedBinding, one include at a time.
    if (header != null) {
      setContainedBinding(header);
    }
    this.iconFirst.setTag(null);
    this.iconSecond.setTag(null);
    this.iconThird.setTag(null);
    this.footerContainer.setTag(null);
    this.mapPageList.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((CoordinatorLayout) bindings[1]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    ((ConstraintLayout) bindings[3]).setTag(null);
    this.countText.setTag(null);
    ViewDataBindingAdapter webFabBinding = this.webFab;
    if (webFabBinding != null) {
      setContainedBinding(webFabBinding);
    }
    ViewDataBindingAdapter imageButtonBinding = this.imageButton;
    if (imageButtonBinding != null) {
      setContainedBinding(imageButtonBinding);
    }
    ViewDataBindingAdapter textPairBinding = this.textPair;
    if (textPairBinding != null) {
      setContainedBinding(textPairBinding);
    }
    ViewDataBindingAdapter pagerListBinding = this.pagerList;
    if (pagerListBinding != null) {
      setContainedBinding(pagerListBinding);
    }
    ViewDataBindingAdapter recyclerBinding = this.recycler;
    if (recyclerBinding != null) {
      setContainedBinding(recyclerBinding);
    }
    ViewDataBindingAdapter cardItem3Binding = this.cardItem3;
    if (cardItem3Binding != null) {
      setContainedBinding(cardItem3Binding);
    }
    ViewDataBindingAdapter cardItem5Binding = this.cardItem5;
    if (cardItem5Binding != null) {
      setContainedBinding(cardItem5Binding);
    }
    u(root);
    // The callbacks are created before k() sets bit 0x10000, which is the bit under which e()
    // attaches them to the views.
    mCallback52 = new ClickListener(this, 2);
    mCallback49 = new ClickListener(this, 3);
    mCallback50 = new ClickListener(this, 4);
    mCallback51 = new ClickListener(this, 5);
    mCallback53 = new ClickListener(this, 1);
    k();
  }

  @Override
  public final void onClick(final int id, final View view) {
    switch(id) {
      case 1: {
        WebViewToolbarViewModel mPresenter = this.mPresenter;
        boolean mPresenterJavaLangObjectNull = false;
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
          mPresenter.onViewClicked(view);
        }
        break;
      }
      case 2: {
        WebViewToolbarViewModel mPresenter = this.mPresenter;
        boolean mPresenterJavaLangObjectNull = false;
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
          mPresenter.onViewClicked(view);
        }
        break;
      }
      case 3: {
        WebViewToolbarViewModel mPresenter = this.mPresenter;
        boolean mPresenterJavaLangObjectNull = false;
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
          mPresenter.onViewClicked(view);
        }
        break;
      }
      case 4: {
        WebViewToolbarViewModel mPresenter = this.mPresenter;
        boolean mPresenterJavaLangObjectNull = false;
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
          mPresenter.onViewClicked(view);
        }
        break;
      }
      case 5: {
        WebViewToolbarViewModel mPresenter = this.mPresenter;
        boolean mPresenterJavaLangObjectNull = false;
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
          mPresenter.onViewClicked(view);
        }
        break;
      }
    }
  }

  @Override
  public final void e() {
    // The flags are copied and cleared under the lock, so a change flagged during this pass sets
    // fresh bits for a later pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MapViewModel presenter = this.mPresenter;
    boolean showMapPageList;
    String listCountText;
    Boolean hideControlsValue;
    boolean controlsShown;
    String toastFirstText;
    ObservableField<Boolean> hideControls;
    boolean showListContainer;
    boolean showCountText;
    String toastSecondText;
    // Bit key: 0x1 longitude, 0x20 network error, 0x40 latitude, 0x80 floating visible, 0x200
    // retry needed, 0x1000 total count text, 0x4000 marker visible, 0x8000 presenter set and
    // 0x10000 full rebind. 0x1d2e1 is their union, so if none is dirty every value falls to null
    // or false.
    if ((dirtyFlags & 0x1d2e1L) != 0L) {
      // 0x18001 is hit by a full rebind, a new presenter or a longitude-field change.
      if ((dirtyFlags & 0x18001L) != 0L) {
        ObservableField<String> secondTextField = presenter != null ? presenter.getLongitude() : null;
        // Local id 0 here is the same id that n() maps to bit 0x1, which ties this field's changes
        // back to this block.
        x(0, secondTextField);
        toastSecondText = secondTextField != null ? secondTextField.get() : null;
      } else {
        toastSecondText = null;
      }
      if ((dirtyFlags & 0x1c020L) != 0L) {
        ObservableField<Boolean> mapPageListField = presenter != null ? presenter.isNetworkError() : null;
        x(5, mapPageListField);
        // safeUnbox turns a null Boolean into false, so a null presenter or an empty field gives
        // false.
        showMapPageList = androidx.databinding.ViewDataBinding.safeUnbox(mapPageListField != null ? mapPageListField.get() : null);
        // Records which way the flag went: 0x40000 when true and 0x20000 when false. Only the true
        // bit is part of 0x540000 below.
        dirtyFlags |= showMapPageList ? 0x40000L : 0x20000L;
      } else {
        showMapPageList = false;
      }
      if ((dirtyFlags & 0x18040L) != 0L) {
        ObservableField<String> firstTextField = presenter != null ? presenter.getLatitude() : null;
        x(6, firstTextField);
        toastFirstText = firstTextField != null ? firstTextField.get() : null;
      } else {
        toastFirstText = null;
      }
      if ((dirtyFlags & 0x1c080L) != 0L) {
        ObservableField<Boolean> countTextField = presenter != null ? presenter.isFloatingVisible() : null;
        x(7, countTextField);
        showCountText = androidx.databinding.ViewDataBinding.safeUnbox(countTextField != null ? countTextField.get() : null);
        // Same scheme for the floating-visible flag: 0x400000 when true, 0x200000 when false.
        dirtyFlags |= showCountText ? 0x400000L : 0x200000L;
      } else {
        showCountText = false;
      }
      if ((dirtyFlags & 0x1c200L) != 0L) {
        ObservableField<Boolean> listContainerField = presenter != null ? presenter.isRetryNeeded() : null;
        x(9, listContainerField);
        showListContainer = androidx.databinding.ViewDataBinding.safeUnbox(listContainerField != null ? listContainerField.get() : null);
        // Same scheme for the retry flag: 0x100000 when true, 0x80000 when false.
        dirtyFlags |= showListContainer ? 0x100000L : 0x80000L;
      } else {
        showListContainer = false;
      }
      if ((dirtyFlags & 0x19000L) != 0L) {
        ObservableField<String> listCountField = presenter != null ? presenter.getTotalCountText() : null;
        x(12, listCountField);
        listCountText = listCountField != null ? listCountField.get() : null;
      } else {
        listCountText = null;
      }
      // 0x1c000 is hit by a rebind, a presenter change or the marker field. controlsShown is its
      // negation, so a marker field of true gives false.
      if ((dirtyFlags & 0x1c000L) != 0L) {
        hideControls = presenter != null ? presenter.isMarkerVisible() : null;
        x(14, hideControls);
        hideControlsValue = hideControls != null ? hideControls.get() : null;
        controlsShown = !androidx.databinding.ViewDataBinding.safeUnbox(hideControlsValue);
      } else {
        controlsShown = false;
        hideControlsValue = null;
        hideControls = null;
      }
    } else {
      showMapPageList = false;
      hideControls = null;
      toastFirstText = null;
      listCountText = null;
      toastSecondText = null;
      showCountText = false;
      showListContainer = false;
      controlsShown = false;
      hideControlsValue = null;
    }
    // a view marked as shown also depends on the controls being visible
    if ((dirtyFlags & 0x540000L) != 0L) {
      // A hit on only 0x20, 0x80 or 0x200 skips the 0x1c000 block and leaves controlsShown false,
      // so it is re-read here. Example: the network-error field becomes true, bit 0x40000 is set,
      // the marker field reads false, controlsShown becomes true, and mapPageList shows.
      if (presenter != null) {
        hideControls = presenter.isMarkerVisible();
      }
      x(14, hideControls);
      // With a null presenter, hideControls is whatever the earlier block left, and
      // hideControlsValue is the fallback. If both are null, safeUnbox gives false and
      // controlsShown is true.
      controlsShown = !androidx.databinding.ViewDataBinding.safeUnbox(hideControls != null ? hideControls.get() : hideControlsValue);
    }
    long listMask = dirtyFlags & 0x1c020L;
    // This reads as (mask hit and flag) ? controlsShown : false, so a view counts as visible only
    // when its own flag and controlsShown both hold.
    boolean mapPageListVisible = listMask != 0L && showMapPageList ? controlsShown : false;
    long containerMask = dirtyFlags & 0x1c200L;
    boolean listContainerVisible = containerMask != 0L && showListContainer ? controlsShown : false;
    long countMask = dirtyFlags & 0x1c080L;
    // The nested ternary gives the same result: countTextVisible is true only when countMask is
    // hit, showCountText is true and controlsShown is true.
    boolean countTextVisible = countMask != 0L ? showCountText ? controlsShown : false : false;
    // Bit 0x10000 is set only by k(), so listeners are attached only on a full rebind and never on
    // presenter or field changes.
    if ((dirtyFlags & 0x10000L) != 0L) {
      this.listContainer.setOnClickListener(mCallback51);
      this.iconFirst.setOnClickListener(mCallback49);
      this.iconSecond.setOnClickListener(mCallback53);
      this.iconThird.setOnClickListener(mCallback52);
      this.footerContainer.setOnClickListener(mCallback50);
    }
    if (containerMask != 0L) {
      ViewBindingAdaptersKt.setVisibleFlag(this.listContainer, listContainerVisible);
    }
    // On a rebind or a presenter change, the presenter is pushed into each nested binding's
    // setter; field changes alone never reach this block.
    if ((dirtyFlags & 0x18000L) != 0L) {
      this.includedHeader.setHeaderState(presenter);
      this.webFab.setUiState(presenter);
      this.imageButton.setPresenter(presenter);
      this.pagerList.setPageState(presenter);
      this.recycler.setListModel(presenter);
      this.cardItem3.setItem(presenter);
      this.cardItem5.setViewModel(presenter);
    }
    if ((dirtyFlags & 0x1c000L) != 0L) {
      // The footer follows controlsShown directly, with no flag of its own.
      ViewBindingAdaptersKt.setVisibleFlag(this.footerContainer, controlsShown);
    }
    if (listMask != 0L) {
      ViewBindingAdaptersKt.setVisibleFlag(this.mapPageList, mapPageListVisible);
    }
    if ((dirtyFlags & 0x19000L) != 0L) {
      // The count text is written whenever the count field, the presenter or the rebind bit is
      // hit; a null text is passed through as is.
      TextViewBindingAdapter.setText(this.countText, listCountText);
    }
    if (countMask != 0L) {
      ViewBindingAdaptersKt.setVisibleFlag(this.countText, countTextVisible);
    }
    if ((dirtyFlags & 0x18040L) != 0L) {
      // The latitude field (0x40) feeds the title of textPair and the longitude field (0x1) feeds
      // its subtitle, each under its own mask.
      this.textPair.setTitle(toastFirstText);
    }
    if ((dirtyFlags & 0x18001L) != 0L) {
      this.textPair.setSubtitle(toastSecondText);
    }
    // Nested bindings run after the setters above, so they see the presenter set in this same
    // pass.
    executeBindingsOn(this.includedHeader);
    executeBindingsOn(this.recycler);
    executeBindingsOn(this.cardItem5);
    executeBindingsOn(this.cardItem3);
    executeBindingsOn(this.imageButton);
    executeBindingsOn(this.textPair);
    executeBindingsOn(this.pagerList);
    executeBindingsOn(this.webFab);
  }

  @Override
  public final boolean i() {
    // Checks its own bits first, then each nested binding in the order e() runs them; the first
    // pending one returns true.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedHeader.i()) {
        return true;
    }
    if (recycler.i()) {
        return true;
    }
    if (cardItem5.i()) {
        return true;
    }
    if (cardItem3.i()) {
        return true;
    }
    if (imageButton.i()) {
        return true;
    }
    if (textPair.i()) {
        return true;
    }
    if (pagerList.i()) {
        return true;
    }
    if (webFab.i()) {
        return true;
    }
    return false;
  }

  @Override
  public final void k() {
    synchronized(this) {
      // Assigns rather than ORs: 0x10000 on its own is in every mask e() tests, so the next pass
      // recomputes every value anyway. Each nested binding is then invalidated before p().
      dirtyFlags = 0x10000L;
    }
    includedHeader.k();
    recycler.k();
    cardItem5.k();
    cardItem3.k();
    imageButton.k();
    textPair.k();
    pagerList.k();
    webFab.k();
    p();
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    // Local field id k maps to bit 1 << k for k from 0 to 14 (for example 12 gives 0x1000), and
    // only when fieldId is 0; any other combination returns false. The bits for nested bindings
    // (ids 1 to 4, 8, 10, 11 and 13) appear in no mask in e(), so they only keep i() true until
    // e() clears them.
    switch (localFieldId) {
      case 0: {
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 1L;
            return true;
          }
        }
        break;
      }
      case 1: {
        CardItemBinding5 binding = (CardItemBinding5) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 2L;
            return true;
          }
        }
        break;
      }
      case 2: {
        HeaderLayoutBinding binding = (HeaderLayoutBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 4L;
            return true;
          }
        }
        break;
      }
      case 3: {
        RecyclerBinding2 binding = (RecyclerBinding2) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 8L;
            return true;
          }
        }
        break;
      }
      case 4: {
        PagerListBinding binding = (PagerListBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x10L;
            return true;
          }
        }
        break;
      }
      case 5: {
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x20L;
            return true;
          }
        }
        break;
      }
      case 6: {
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x40L;
            return true;
          }
        }
        break;
      }
      case 7: {
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x80L;
            return true;
          }
        }
        break;
      }
      case 8: {
        CardItemBinding3 binding = (CardItemBinding3) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x100L;
            return true;
          }
        }
        break;
      }
      case 9: {
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x200L;
            return true;
          }
        }
        break;
      }
      case 10: {
        ImageButtonBinding binding = (ImageButtonBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x400L;
            return true;
          }
        }
        break;
      }
      case 11: {
        WebFabBinding binding = (WebFabBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x800L;
            return true;
          }
        }
        break;
      }
      case 12: {
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x1000L;
            return true;
          }
        }
        break;
      }
      case 13: {
        TextPairBinding3 binding = (TextPairBinding3) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x2000L;
            return true;
          }
        }
        break;
      }
      case 14: {
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x4000L;
            return true;
          }
        }
        break;
      }
      default:
        break;
    }
    return false;
  }

  @Override
  public final void t(LifecycleOwner lifecycleOwner) {
    // Passes the owner to the superclass first and then to every nested binding.
    super.t(lifecycleOwner);
    includedHeader.t(lifecycleOwner);
    recycler.t(lifecycleOwner);
    cardItem5.t(lifecycleOwner);
    cardItem3.t(lifecycleOwner);
    imageButton.t(lifecycleOwner);
    textPair.t(lifecycleOwner);
    pagerList.t(lifecycleOwner);
    webFab.t(lifecycleOwner);
  }

  @Override
  public final boolean v(int variableId, Object variable) {
    // Accepts only id 61: it stores the presenter, marks 0x8000, calls d(61) and then p(). Any
    // other id returns false and changes nothing.
    if (61 == variableId) {
      this.mPresenter = (MapViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x8000L;
      }
      d(61);
      p();
      return true;
    }
    return false;
  }
}
