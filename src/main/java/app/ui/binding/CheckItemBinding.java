/*
 * Binds an AlarmGroup's personal-info agreement to a row: the checkbox shows the agree status and
 * the terms title, and the text view shows the terms caption. setVariable stores either the group
 * (id 1, observed in slot 0) or the click presenter (id 11) and sets a dirty bit, and
 * executeBindings consumes the bits and writes the views. Clicks on the checkbox and the icon
 * reach onClick through two ClickListener objects, which read the presenter and group only when
 * clicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.alarm.model.AlarmGroup;
import app.alarm.model.AlarmPersonalInfo;
import alarm.adapter.AlarmItemAdapter;
import app.ui.listener.ClickListener;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class CheckItemBinding extends CheckRowBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The line and title views take indices 4 and 5 of the six-slot bindings array without bound
    // expressions.
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
  }

  public final ClickListener mCallback1;

  public final ClickListener mCallback2;

  // Bit 0: view model, bit 1: presenter, bit 2: full rebind.
  public long mDirtyFlags = -1;

  public CheckItemBinding(DataBindingComponent bindingComponent, @NonNull final View view) {
    // Six slots: indices 0 to 3 are bound views passed to the superclass, and 4 and 5 come from
    // sViewsWithIds.
    this(bindingComponent, view, BindingUtil.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  private CheckItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The index in each cast must match the layout: 0 row layout, 1 checkbox, 2 caption text, 3
    // icon, 4 divider line.
    super(bindingComponent, view, (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0],
        (View) bindings[4], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
    this.checkBox.setTag(null);
    this.rowLayout.setTag(null);
    this.iconView.setTag(null);
    this.labelText.setTag(null);
    setRootTag(view);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Replaces the -1 start value with 0x4 and requests the first full pass, which is when the
    // click listeners get attached.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    AlarmGroup viewModel = mViewModel;
    // Mask 0x5 means the group changed or a full rebind is due; a presenter change alone (bit 1)
    // writes nothing, since the presenter is only read on click.
    long viewModelChanged = 0x5L & dirtyFlags;
    boolean viewModelAgreementAgreeStatus = false;
    String viewModelAgreementTermsTitle;
    String viewModelAgreementTermsCaption;
    if (viewModelChanged != 0 && viewModel != null) {
      AlarmPersonalInfo viewModelAgreement = viewModel.personalInfo;
      // A missing personalInfo or a null title becomes "" rather than null.
      if (viewModelAgreement == null || (viewModelAgreementTermsTitle = viewModelAgreement.getTermsTitle()) == null) {
        viewModelAgreementTermsTitle = "";
      }
      AlarmPersonalInfo viewModelAgreement1 = viewModel.personalInfo;
      if (viewModelAgreement1 == null || (viewModelAgreementTermsCaption = viewModelAgreement1.getTermsCaption()) == null) {
        viewModelAgreementTermsCaption = "";
      }
      AlarmPersonalInfo viewModelAgreement2 = viewModel.personalInfo;
      if (viewModelAgreement2 != null) {
        Boolean agreeStatus = viewModelAgreement2.getAgreeStatus();
        // A null agree status leaves the checkbox unchecked.
        if (agreeStatus != null) {
          viewModelAgreementAgreeStatus = agreeStatus;
        }
      }
    } else {
      // With no group bound, the texts handed to the adapters are null and the checked state is
      // false.
      viewModelAgreementTermsTitle = null;
      viewModelAgreementTermsCaption = null;
    }
    if (viewModelChanged != 0) {
      CheckedBindingAdapter.setChecked(this.checkBox, viewModelAgreementAgreeStatus);
      TextBindingAdapter.setText(this.checkBox, viewModelAgreementTermsTitle);
      TextBindingAdapter.setText(this.labelText, viewModelAgreementTermsCaption);
    }
    // Listeners are attached only on the full rebind; they need no replacing because they look up
    // presenter and group when clicked.
    if ((0x4L & dirtyFlags) != 0) {
      this.checkBox.setOnClickListener(mCallback1);
      this.iconView.setOnClickListener(mCallback2);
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
      if (1 == variableId) {
          AlarmGroup viewModel = (AlarmGroup) variable;
          // Slot 0 observes the group, so its change notifications arrive in onFieldChange and set
          // bit 0.
          updateRegistration(0, viewModel);
          this.mViewModel = viewModel;
          synchronized (this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(1);
          requestRebind();
      }
      else if (11 == variableId) {
          this.mPresenter = (AlarmItemAdapter.AlarmItemListener) variable;
          synchronized (this) {
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(11);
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
            AlarmGroup viewModel = (AlarmGroup) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
    // Source 1 (checkbox) calls onAddClick, and source 2 (icon) passes the terms title, or "" if
    // absent, to onMemoClick; either does nothing if the presenter or group is null.
    if (sourceId != 1) {
      if (sourceId == 2) {
        AlarmItemAdapter.AlarmItemListener presenter = mPresenter;
        AlarmGroup viewModel = mViewModel;
        if (presenter != null && viewModel != null) {
          AlarmPersonalInfo viewModelAgreement = viewModel.personalInfo;
          String viewModelAgreementTermsTitle;
          if (viewModelAgreement == null || (viewModelAgreementTermsTitle = viewModelAgreement.getTermsTitle()) == null) {
            viewModelAgreementTermsTitle = "";
          }
          presenter.onMemoClick(viewModelAgreementTermsTitle);
          return;
        }
      }
    } else {
      AlarmItemAdapter.AlarmItemListener presenter = mPresenter;
      AlarmGroup viewModel = mViewModel;
      if (presenter != null && viewModel != null) {
        presenter.onAddClick();
      }
    }
  }
}
