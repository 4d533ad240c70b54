/*
 * Shows a capture toast whose icon and label follow the bound model's captureEnabled LiveData:
 * true shows the capturing text and capture icon, while false or a missing value shows the
 * captured text and completion icon. bindModel (also reached through setVariable with id 61) and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and writes both views, and every access to the flag word happens under the
 * object's lock.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellania.app.R;
import androidx.appcompat.content.res.AppCompatResources;
import adapters.TextBindingAdapter;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.callback.WebViewToolbarViewModel;
import app.web.viewmodel.WebViewModel;

public final class CaptureToastBinding extends ImageTextBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The bgCapture view takes index 3 of the bindings array although no expression writes to it.
    sViewsWithIds.put(R.id.bgCapture, 3);
  }

  // Bit 0: captureEnabled, bit 1: view model, bit 2: full rebind.
  public long mDirtyFlags;

  public CaptureToastBinding(DataBindingComponent bindingComponent, View view, FrameLayout captureContainer, ImageView captureIcon, TextView captureLabel) {
    super(bindingComponent, view, captureContainer, captureIcon, captureLabel);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, and bit 2 alone falls inside the 0x7 mask in executeBindings, so
      // both views are recomputed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reading and clearing in one locked step means a change arriving while views are written sets
    // fresh bits for a later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebViewToolbarViewModel viewModel = this.viewModel;
    // Any of the three bits recomputes both views; e.g. after bindModel the flags are 0x2, and 0x2
    // & 0x7 = 2, so the new model's LiveData is read.
    long captureChanged = dirtyFlags & 0x7L;
    Drawable captureIconDrawable = null;
    String captureLabelText;
    if (captureChanged != 0) {
      androidx.lifecycle.MutableLiveData<Boolean> viewModelCaptureEnabled;
      if (viewModel != null) {
        viewModelCaptureEnabled = viewModel.getCaptureEnabled();
      } else {
        viewModelCaptureEnabled = null;
      }
      // Moves the slot 0 observer onto the current model's LiveData, or drops it when there is
      // none, so later value changes reach onFieldChange.
      updateLiveDataRegistration(0, viewModelCaptureEnabled);
      // A null value (no model, no LiveData or no value yet) unboxes to false, which selects the
      // captured text and completion icon.
      boolean viewModelCaptureEnabledGetValue = BindingUtil.safeUnbox(viewModelCaptureEnabled != null ? viewModelCaptureEnabled.getValue() : null);
      if (captureChanged != 0) {
        dirtyFlags |= viewModelCaptureEnabledGetValue ? 80L : 40L;
      }
      captureLabelText = label.getResources().getString(viewModelCaptureEnabledGetValue ? R.string.dig_capturing : R.string.dig_captured);
      Context context;
      int drawableId;
      if (viewModelCaptureEnabledGetValue) {
        context = this.icon.getContext();
        drawableId = R.drawable.icon_toast_capture;
      } else {
        context = this.icon.getContext();
        drawableId = R.drawable.icon_toast_capture_complete;
      }
      captureIconDrawable = AppCompatResources.getDrawable(context, drawableId);
    } else {
      captureLabelText = null;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.icon.setImageDrawable(captureIconDrawable);
      TextBindingAdapter.setText(this.label, captureLabelText);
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 : {
            androidx.lifecycle.LiveData viewModelCaptureEnabled = (androidx.lifecycle.LiveData) object;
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
  public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (61 == variableId) {
          bindModel((WebViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final void bindModel(WebViewModel model) {
    // The model is stored before bit 1 is set, so the rebind it requests reads the new model.
    this.viewModel = model;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }
}
