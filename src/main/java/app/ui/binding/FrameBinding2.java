/*
 * Concrete header-item binding that resolves a single FrameLayout from the root and tracks changes
 * in one dirty-flag word. The constructor clears the frame's tag, calls u(root) and then k(),
 * which replaces the initial -1 with 8 before calling p(). n() marks bit 1 when local field 0
 * reports field id 0, and v() accepts variable ids 11, 39 and 46.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.dismiss.MenuAdapter;
import app.menu.MenuItem2;
import androidx.databinding.DataBindingComponent;

public final class FrameBinding2 extends HeaderItemBinding {

  @NonNull
  public final FrameLayout frame;

  /**
   * Starts with every bit set, until the constructor's k() call assigns 8.
   */
  public long dirtyFlags = -1L;

  public FrameBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    super(root, 1, bindingComponent);
    // Asks for one binding slot with no includes and no ID map, so slot 0 is the frame.
    Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    u(root);
    k();
  }

  @Override
  public final void e() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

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
      dirtyFlags = 8L;
    }
    p();
  }

  @Override
  public final boolean n(final int localFieldId, final int id, final Object value) {
    switch(localFieldId) {
      case 0 : {
        MenuItem2 item = (MenuItem2) value;
        if (id != 0) { break; }
        synchronized(this) {
          dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean v(final int variableId, final Object value) {
    boolean variableSet = true;
    // Id 11 stores the listener in headerView. Id 39 needs a MenuItem2 or null, and id 46 needs a
    // non-null Integer, since unboxing null throws NullPointerException.
    if (11 == variableId) {
      headerView = (MenuAdapter.MenuClickListener) value;
    }
    else if (39 == variableId) {
      MenuItem2 item = (MenuItem2) value;
    }
    else if (46 == variableId) {
      ((Integer) value).intValue();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
