/*
 * Binds a SelectableItem to a clickable row. Its name goes into titleView, its display name
 * becomes the tag of container, and a click on container is passed to a
 * SuitSetAdapter.OnSuitSetItemClickListener. Setters in v() and change reports from the item set
 * bits in mDirtyFlags. e() then takes and clears those bits and updates only the views tied to
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import app.audience.SelectableItem;
import app.ui.listener.ClickListener;
import app.ui.suit.SuitSetAdapter;

public final class ButtonItemBinding extends FooterBinding3 implements ClickListener.ClickHandler {

  /**
   * mapBindings uses this map to put the views with ids txtBtnName and arrow into slots 3 and 4 of
   * its five-slot array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtBtnName, 3);
    sViewsWithIds.put(R.id.arrow, 4);
  }

  public final ClickListener callback;
  /**
   * Bit meanings: 0x1 is item replaced or field 0 reported, 0x2 is listener changed, 0x4 is field
   * 41 reported, and 0x8 is a full rebind. The constructor's call to k() replaces this all-ones
   * start value with 0x8.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (FrameLayout) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0],
        bindingComponent);
    this.container.setTag(null);
    this.layoutRoot.setTag(null);
    this.titleView.setTag(null);
    u(root);
    // listeners
    callback = new ClickListener(this, 1);
    k();
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0:
        return onChangeModel((SelectableItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModel(SelectableItem Model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 41) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void e() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the same lock the setters use. A bit set while the
    // views update is therefore not lost; it waits for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelDisplayName = null;
    SelectableItem model = this.itemModel;
    java.lang.String modelName = null;

    // Example: a field 41 report leaves only 0x4, which meets 0xd but not 0x9. Only the name is
    // reread and the title set, so the tag keeps its old display name. With a null item both
    // strings stay null and are applied as null.
    if ((dirtyFlags & 0xdL) != 0) {
      if ((dirtyFlags & 0x9L) != 0) {
        if (model != null) {
          // read model.displayName
          modelDisplayName = model.getDisplayName();
        }
      }

      if (model != null) {
        // read model.name
        modelName = model.getName();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.container.setTag(modelDisplayName);
    }
    // Bit 0x8 comes from k(), so the listener is attached on a full rebind rather than on every
    // item change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.container.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelName);
    }
  }

  @Override
  public final void k() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    p();
  }

  @Override
  public final boolean i() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;

  }

  @Override
  public final boolean v(int variableId, Object variable) {
    // Bit 0x2 drives no view update in e(). onClick reads stateModel at the moment of the click,
    // so a new listener takes effect at once.
    if (11 == variableId) {
      this.stateModel = (SuitSetAdapter.OnSuitSetItemClickListener) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      d(11);
      p();
      return true;
    }
    if (13 == variableId) {
      SelectableItem model = (SelectableItem) variable;
      // Slot 0 is the localFieldId that n() routes to onChangeModel.
      x(0, model);
      this.itemModel = model;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      d(13);
      p();
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg0) {
    // stateModel != null
    boolean stateModelJavaLangObjectNull = false;
    // stateModel
    SuitSetAdapter.OnSuitSetItemClickListener stateModel = this.stateModel;

    stateModelJavaLangObjectNull = (stateModel) != (null);
    if (stateModelJavaLangObjectNull) {

      stateModel.onViewClick(callbackArg0);
    }
  }
}
