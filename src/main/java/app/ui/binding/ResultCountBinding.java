/*
 * Binds a title and a visibility flag to an icon and a title text, and turns clicks on either view
 * into calls on an ActionCallback. Each setter stores its value and sets one bit in mDirtyFlags
 * (0x1 callback, 0x2 count, 0x4 visible, 0x8 title, 0x10 full rebind). e() later clears the bits
 * and updates only the views whose inputs changed. Two ClickListener objects carry source ids, so
 * one onClick can tell the title (1) from the icon (2). Values are read at click time, so the
 * latest count and title are passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.listener2.ActionCallback;
import app.ui.listener.ClickListener;

public final class ResultCountBinding extends ImageTextBinding2 implements ClickListener.ClickHandler {

    public final ClickListener mCallback2;
    public final ClickListener mCallback;

    // State
    public long mDirtyFlags = -1L;

    public ResultCountBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout gives three slots, 0 for the root layout, 1 for the title text and 2 for the
        // icon; the super call takes them in icon-then-title order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // receives the views mapped from the layout
    private ResultCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        u(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback = new ClickListener(this, 1);
        // invalidate all
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces the initial -1, so the first e() sees exactly
            // 0x10; it still runs every step, since each mask below includes 0x10.
            mDirtyFlags = 0x10L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id goes through its public setter, so a value set by id and one set by setter are
        // tracked the same way.
        if (11 == variableId) {
            setImageModel((ActionCallback) variable);
        }
        else if (58 == variableId) {
            setCount((Integer) variable);
        }
        else if (22 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (54 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setImageModel(ActionCallback ImageModel) {
        this.imageModel = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(11);
        p();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        d(54);
        p();
    }

    @Override
    public final void setCount(Integer count) {
        // The count has no step in e(); it reaches the callback only through the title click in
        // onClick.
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        d(58);
        p();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        d(22);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // visible
        Boolean visible = this.visible;
        // title
        String title = this.title;
        // visible == true
        boolean visibleBoolean = false;

        // 0x14 means visible (0x4) or full rebind (0x10), and safeUnbox turns a null Boolean into
        // false; e.g. after setVisible(true) the flags are 0x4, 0x4 & 0x14 = 4, so the icon's flag
        // is updated, while after only setTitle 0x8 & 0x14 = 0.
        if ((dirtyFlags & 0x14L) != 0) {
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        // Both listeners are attached only on a full rebind because both callbacks are final.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(mCallback2);
            this.titleView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.iconView, visibleBoolean);
        }
        // 0x18 means title (0x8) or full rebind (0x10), so a count or visibility change alone does
        // not reset the text.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // countValue
                Integer countValue = this.count;
                // string
                String string = this.title;
                // imageModel
                ActionCallback imageModel = this.imageModel;
                // imageModel != null
                boolean imageModelJavaLangObjectNull = (imageModel) != (null);
                // A title click passes the count and the title, either of which may be null;
                // without a callback nothing happens.
                if (imageModelJavaLangObjectNull) {
                    imageModel.onActionResult(countValue, string);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // imageModel
                ActionCallback imageModel = this.imageModel;
                // string
                String string = this.title;
                // imageModel != null
                boolean imageModelJavaLangObjectNull = (imageModel) != (null);
                // An icon click passes only the title, and it goes to onMessage instead of
                // onActionResult.
                if (imageModelJavaLangObjectNull) {
                    imageModel.onMessage(string);
                }
                break;
            }
        }
    }
}
