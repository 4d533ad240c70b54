/*
 * Binds one tools item to a footer row: the item's image path is loaded into the image view, its
 * title goes into the text view, and the item itself is stored as the root layout's tag. Each
 * setter records what changed as a bit in mDirtyFlags (0x1 listener, 0x2 item, 0x4 full rebind).
 * e() then takes and clears those bits and updates only the views whose inputs changed. A click on
 * the root layout goes through mCallback to onClick, which passes the clicked view to whatever
 * footer listener is set at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.ClickListener;
import app.ui.text.AlbaToolsAdapter;
import app.ui.text.ViewUtils2;
import com.tellania.app.R;
import com.tellania.app.ui.footer.data.AlbaToolsItem;

public final class AlbaToolsFooterBinding extends FooterToolsBinding implements ClickListener.ClickHandler {

    /**
     * Puts the view with id flAlbaTools at index 3 of the array that mapBindings builds, so the
     * private constructor can cast bindings[3] to the FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAlbaTools, 3);
    }
    public final ClickListener mCallback;

    // State
    public long mDirtyFlags = -1L;

    public AlbaToolsFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns an array of 4 slots; slots 0 to 2 come from the
        // layout's tagged views and slot 3 comes from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // receives the views mapped from the layout
    private AlbaToolsFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // The tags are cleared here, and e() later sets rootLayout's tag to the bound item.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        u(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // invalidate all
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
            // 0x4 marks a full rebind; e() attaches the click listener only for this bit, and its
            // 0x6 checks include it too, so the item views are filled on the first bind.
            mDirtyFlags = 0x4L;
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
        // Variable id 11 is the footer listener and 2 is the item; any other id returns false,
        // telling the caller that this binding does not take that variable.
        if (11 == variableId) {
            setFooterListener((AlbaToolsAdapter.ItemClickListener) variable);
        }
        else if (2 == variableId) {
            this.item = (AlbaToolsItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            d(2);
            p();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFooterListener(AlbaToolsAdapter.ItemClickListener FooterListener) {
        this.footerListener = FooterListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(11);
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
        // toolsItem
        AlbaToolsItem toolsItem = this.item;
        // toolsItem.imgPath
        String toolsItemImgPath = null;
        // toolsItem.title
        String toolsItemTitle = null;

        // Mask 0x6 covers an item change (0x2) or a full rebind (0x4); e.g. after v(2, item) the
        // flags are 0x2, 0x2 & 0x6 = 2, so image and title are read, while after only
        // setFooterListener 0x1 & 0x6 = 0 and the views are untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // toolsItem != null
            boolean toolsItemJavaLangObjectNull = (toolsItem) != (null);
            // A null item leaves both strings null, so the image is loaded with a null path and
            // the text is set to null instead of keeping the old values.
            if (toolsItemJavaLangObjectNull) {
                toolsItemImgPath = toolsItem.getImgPath();
                toolsItemTitle = toolsItem.getTitle();
            }
        }
        // The listener is attached only on a full rebind because mCallback is final and never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setTag(toolsItem);
            ViewUtils2.loadImage(this.imageView, toolsItemImgPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, toolsItemTitle);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // footerListener
        AlbaToolsAdapter.ItemClickListener footerListener = this.footerListener;
        // footerListener != null
        boolean footerListenerJavaLangObjectNull = (footerListener) != (null);
        // The listener is read at click time, so replacing it needs no redraw; with no listener
        // set, the click is dropped.
        if (footerListenerJavaLangObjectNull) {
            footerListener.onClick(callbackArg_0);
        }
    }
}
