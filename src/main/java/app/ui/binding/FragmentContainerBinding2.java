/*
 * Concrete binding over FragmentContainerBinding that keeps one dirty-flag word but writes nothing
 * to views. e() only clears the word, k() sets it to 2 and calls p(), and n() ignores every field
 * change.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.ui.camera.CaptureViewModel;
import androidx.databinding.DataBindingComponent;

public final class FragmentContainerBinding2 extends FragmentContainerBinding {

  public long dirtyFlags;

  @Override
  public final void e() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Reads the flags under the same lock that e() and k() write them with, so work counts as
   * pending while any bit is set.
   */
  @Override
  public final boolean i() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void k() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    p();
  }

  @Override
  public final boolean n(final int localFieldId, final int id, final Object value) {
    return false;
  }

  /**
   * Accepts only variable id 61, whose value must be a CaptureViewModel or null, or the cast
   * throws ClassCastException; every other id returns false.
   */
  @Override
  public final boolean v(final int variableId, final Object value) {
    boolean variableSet = true;
    if (61 == variableId) {
      CaptureViewModel viewModel = (CaptureViewModel) value;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public FragmentContainerBinding2(DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, fragmentContainer);
  }
}
