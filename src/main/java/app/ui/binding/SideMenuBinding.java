/*
 * Binds a CategoryMenuViewModel to two RecyclerViews: mainList gets the category items, adapter
 * and selected category position, and noticeList gets the sub-category ones. Four LiveData fields
 * of the model are observed in slots 0 to 3, each setting its own dirty bit; setVariable sets bit
 * 4 for a new model and invalidateAll sets bit 5. executeBindings re-reads only the values whose
 * bits are set and writes only the matching views. Six views share one click path that forwards
 * the clicked view to the model's onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;
import com.tellania.app.ui.main.custom_view.FavMenuView;
import com.tellania.app.ui.main.custom_view.NoticeTextView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.binding.ViewBindingAdaptersKt;
import app.main.viewmodel.CategoryMenuViewModel;
import app.menu.MenuItem2;
import app.dismiss.MenuAdapter;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class SideMenuBinding extends MainTopBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Eight views without bound expressions take indices 9 to 16 of the 17-slot bindings array.
    sViewsWithIds.put(R.id.appbar, 9);
    sViewsWithIds.put(R.id.line01, 10);
    sViewsWithIds.put(R.id.layMenuList, 11);
    sViewsWithIds.put(R.id.leftAppbar, 12);
    sViewsWithIds.put(R.id.leftFavMenuView, 13);
    sViewsWithIds.put(R.id.leftLayMenuSettingInfo, 14);
    sViewsWithIds.put(R.id.iv_comment_arrow, 15);
    sViewsWithIds.put(R.id.tv_comment, 16);
  }

  /**
   * Each callback carries its source id into onClick, where all six ids are handled the same way.
   */
  public final ClickListener mCallback1;

  public final ClickListener mCallback2;

  public final ClickListener mCallback3;

  public final ClickListener mCallback4;

  public final ClickListener mCallback5;

  public final ClickListener mCallback6;

  // Bits 0-3: view model live data fields, bit 4: view model, bit 5: full rebind.
  public long mDirtyFlags = -1;

  public SideMenuBinding(DataBindingComponent bindingComponent, @NonNull final View view) {
    this(bindingComponent, view, BindingUtil.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
  }

  private SideMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The superclass receives views by bindings index, so each cast's index must match the
    // layout's slot for that view.
    super(bindingComponent, view, (FrameLayout) bindings[3], (FrameLayout) bindings[1],
        (FrameLayout) bindings[2], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[8],
        (AppBarLayout) bindings[12], (FavMenuView) bindings[13], (ConstraintLayout) bindings[14],
        (RecyclerView) bindings[7], (ConstraintLayout) bindings[0], (RecyclerView) bindings[6],
        (NoticeTextView) bindings[4], (View) bindings[10]);
    this.bannerContainer.setTag(null);
    this.menuContainer.setTag(null);
    this.tabContainer.setTag(null);
    this.headerLayout.setTag(null);
    this.logoImage.setTag(null);
    this.noticeList.setTag(null);
    this.listLayout.setTag(null);
    this.mainList.setTag(null);
    this.noticeText.setTag(null);
    setRootTag(view);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    mCallback5 = new ClickListener(this, 5);
    mCallback4 = new ClickListener(this, 4);
    mCallback2 = new ClickListener(this, 2);
    mCallback6 = new ClickListener(this, 6);
    // Ends with invalidateAll so the first pass attaches listeners and reads every LiveData.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x20 lies inside every mask tested in executeBindings, so a full rebind runs every branch.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CategoryMenuViewModel viewModel = mViewModel;
    MenuAdapter categoryAdapter;
    MenuAdapter subCategoryAdapter;
    ArrayList<MenuItem2> categoryItems;
    int selectedCategoryIndex;
    ArrayList<MenuItem2> subCategoryItems;
    int selectedSubIndex;
    // 0x3f covers all six bits; if none are set, every value keeps its default and every later
    // mask test also fails, so no view is written.
    if ((0x3fL & dirtyFlags) != 0) {
      // 0x31 is bit 0 (sub index LiveData), bit 4 (model) or bit 5 (full). If only the sub index
      // changed, the flags are 0x1: this branch runs, while 0x32, 0x34, 0x30 and 0x38 each give 0,
      // so nothing else is read.
      if ((dirtyFlags & 0x31L) != 0) {
        androidx.lifecycle.MutableLiveData<Integer> viewModelSelectedSubIndex;
        if (viewModel != null) {
          viewModelSelectedSubIndex = viewModel.getSelectedSubIndex();
        } else {
          viewModelSelectedSubIndex = null;
        }
        // Moves the slot 0 observer onto this model's LiveData, or drops it with no model, so
        // later index changes reach onFieldChange.
        updateLiveDataRegistration(0, viewModelSelectedSubIndex);
        // A missing or unset index unboxes to 0, so the list scrolls to its first position.
        selectedSubIndex = BindingUtil.safeUnbox(viewModelSelectedSubIndex != null ? viewModelSelectedSubIndex.getValue() : null);
      } else {
        selectedSubIndex = 0;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        androidx.lifecycle.MutableLiveData<Integer> viewModelSelectedCategoryIndex;
        if (viewModel != null) {
          viewModelSelectedCategoryIndex = viewModel.getSelectedCategoryIndex();
        } else {
          viewModelSelectedCategoryIndex = null;
        }
        // Slot 1 must match case 1 in onFieldChange, which sets bit 1.
        updateLiveDataRegistration(1, viewModelSelectedCategoryIndex);
        selectedCategoryIndex = BindingUtil.safeUnbox(viewModelSelectedCategoryIndex != null ? viewModelSelectedCategoryIndex.getValue() : null);
      } else {
        selectedCategoryIndex = 0;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        androidx.lifecycle.MutableLiveData<ArrayList<MenuItem2>> viewModelSubCategoryItems;
        if (viewModel != null) {
          viewModelSubCategoryItems = viewModel.getSubCategoryItems();
        } else {
          viewModelSubCategoryItems = null;
        }
        updateLiveDataRegistration(2, viewModelSubCategoryItems);
        if (viewModelSubCategoryItems != null) {
          subCategoryItems = viewModelSubCategoryItems.getValue();
        } else {
          subCategoryItems = null;
        }
      } else {
        subCategoryItems = null;
      }
      // The adapters come from plain getters, not LiveData, so only a new model or a full rebind
      // (0x30) fetches them.
      if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
        categoryAdapter = viewModel.getCategoryAdapter();
        subCategoryAdapter = viewModel.getSubCategoryAdapter();
      } else {
        categoryAdapter = null;
        subCategoryAdapter = null;
      }
      // 0x38 is the category-items LiveData bit 3 plus bits 4 and 5.
      if ((dirtyFlags & 0x38L) != 0) {
        androidx.lifecycle.MutableLiveData<ArrayList<MenuItem2>> viewModelCategoryItems;
        if (viewModel != null) {
          viewModelCategoryItems = viewModel.getCategoryItems();
        } else {
          viewModelCategoryItems = null;
        }
        updateLiveDataRegistration(3, viewModelCategoryItems);
        if (viewModelCategoryItems != null) {
          categoryItems = viewModelCategoryItems.getValue();
        } else {
          categoryItems = null;
        }
      } else {
        categoryItems = null;
      }
    } else {
      selectedCategoryIndex = 0;
      selectedSubIndex = 0;
      categoryItems = null;
      subCategoryItems = null;
      categoryAdapter = null;
      subCategoryAdapter = null;
    }
    // Listeners are set only on a full rebind; they read mViewModel at click time, so a model swap
    // needs no new listeners.
    if ((dirtyFlags & 0x20L) != 0) {
      this.bannerContainer.setOnClickListener(mCallback3);
      this.menuContainer.setOnClickListener(mCallback1);
      this.tabContainer.setOnClickListener(mCallback2);
      this.headerLayout.setOnClickListener(mCallback5);
      this.logoImage.setOnClickListener(mCallback6);
      this.noticeText.setOnClickListener(mCallback4);
    }
    // Each view write uses the same mask as the value it shows, so a view is touched only when its
    // source may have changed; a null list from a missing model is still passed on.
    if ((dirtyFlags & 0x34L) != 0) {
      ViewBindingAdaptersKt.setItems(this.noticeList, subCategoryItems);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewBindingAdaptersKt.scrollToPositionAligned(this.noticeList, selectedSubIndex);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // When bit 4 or 5 is set, noticeList is given its items before this call and mainList is
      // given its items after it.
      ViewBindingAdaptersKt.setupLayoutManager(this.noticeList, subCategoryAdapter, 0, 0);
      ViewBindingAdaptersKt.setupLayoutManager(this.mainList, categoryAdapter, 0, 0);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      ViewBindingAdaptersKt.setItems(this.mainList, categoryItems);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      ViewBindingAdaptersKt.scrollToPositionAligned(this.mainList, selectedCategoryIndex);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (61 == variableId) {
          this.mViewModel = (CategoryMenuViewModel) variable;
          synchronized (this) {
              mDirtyFlags |= 0x10L;
          }
          notifyPropertyChanged(61);
          requestRebind();
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 : {
            androidx.lifecycle.LiveData viewModelSelectedSubIndex = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            break;
        }
        case 1 : {
            androidx.lifecycle.LiveData viewModelSelectedCategoryIndex = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            break;
        }
        case 2 : {
            androidx.lifecycle.LiveData viewModelSubCategoryItems = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            break;
        }
        case 3 : {
            androidx.lifecycle.LiveData viewModelCategoryItems = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    switch (sourceId) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6: {
            WebViewToolbarViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onViewClicked(callbackArg_0);
            }
            break;
        }
        default:
            break;
    }
  }
}
