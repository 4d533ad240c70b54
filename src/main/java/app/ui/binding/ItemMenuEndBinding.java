/*
 * Binds a menu row (title, left icon, right image, thumbnail frame, action frame) from a MenuItem2
 * and routes taps to a MenuAdapter.MenuClickListener. Setters and observed field changes set dirty
 * bits; e() takes them, recomputes only the values whose bits changed, and writes each to its view
 * under the same mask. Click handling reads the listener and position when a tap arrives, not
 * during binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.dismiss.MenuAdapter;
import app.menu.MenuItem2;
import app.translate.TranslatedTextViews;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import androidx.databinding.DataBindingComponent;

public final class ItemMenuEndBinding extends BaseListItemBinding implements ClickListener.Listener {

    public final ClickListener clickListener;

    public final ClickListener longClickListener;

    public static final SparseIntArray viewsWithIds;

    /**
     * Bit 0x1 is the whole MenuItem2, 0x2 position, 0x4 listener, 0x8 name, 0x10 thumbnail flag,
     * 0x20 left-icon visibility, 0x40 icon resource and 0x80 a full rebind; every view mask in e()
     * includes 0x80.
     */
    public long dirtyFlags = -1L;

    public ItemMenuEndBinding(final DataBindingComponent component, @NonNull final View root) {
        // Eight slots are mapped with no included layouts; viewsWithIds puts the view with id
        // menuItemEnd into slot 7.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, null, viewsWithIds));
    }

    // The bindings are mapped once and shared by the super call and the field setup.
    private ItemMenuEndBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (View)bindings[1], (FrameLayout)bindings[4], (FrameLayout)bindings[7], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[2], (FrameLayout)bindings[5]);
        this.itemRoot.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.thumbnailFrame.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.titleText.setTag(null);
        this.actionFrame.setTag(null);
        this.u(root);
        // Ids 1 and 2 match the cases in onClick; both listeners exist before k() requests the
        // full rebind that attaches them.
        this.clickListener = new ClickListener(this, 1);
        this.longClickListener = new ClickListener(this, 2);
        this.k();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Id 2 calls onItemLongClick and id 1 onItemTouch, each with the current position; with no
        // listener set nothing happens. The id-2 listener is attached with setOnClickListener on
        // the left icon, so a plain tap there takes the long-click path.
        switch (sourceId) {
            case 2: {
                if (this.mViewModel != null) {
                    this.mViewModel.onItemLongClick(this.mPosition, view);
                    return;
                }
                break;
            }
            case 1: {
                if (this.mViewModel != null) {
                    this.mViewModel.onItemTouch(this.mPosition, view);
                }
            }
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final int position = this.mPosition;
        final MenuItem2 imageState = this.mImageState;
        // The root is VISIBLE (0) only for position 0 and GONE (8) otherwise; for example position
        // 2 gives 8, so only the first row shows.
        final long positionFlags = dirtyFlags & 0x82L;
        int imageEmpty = 1;
        int imageVisibility = 8;
        int thumbnailVisibility = 0;
        int rootVisibility;
        if (positionFlags != 0L) {
            final int first;
            if (position == 0) {
                first = 1;
            } else {
                first = 0;
            }
            if (positionFlags != 0L) {
                // These higher bits, 0x1000 to 0x8000, are added after the masks are chosen; no
                // mask below reaches past 0xFF, so they change nothing that is written.
                dirtyFlags |= first != 0 ? 8192L : 4096L;
            }
            if (first == 0) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        int menuRIcon;
        int iconLeftVisibility;
        int id;
        String name;
        String menuRImage;
        // 0xF9 covers every bit except position and listener, so a position-only change skips all
        // item reads; fallback values set in the else branches are never written, because each
        // write is guarded by the same mask as its computation.
        if ((0xF9L & dirtyFlags) != 0L) {
            // A null MenuItem2 yields icon 0, a hidden left icon and thumbnail, and a null title.
            menuRIcon = (dirtyFlags & 0xC1L) != 0L && imageState != null ? imageState.getIconRes() : 0;
            final long visibleFlags = dirtyFlags & 0xA1L;
            if (visibleFlags != 0L) {
                final boolean visible;
                if (imageState != null) {
                    visible = imageState.isVisible();
                } else {
                    visible = false;
                }
                if (visibleFlags != 0L) {
                    dirtyFlags |= visible ? 512L : 256L;
                }
                if (!visible) {
                    iconLeftVisibility = 8;
                } else {
                    iconLeftVisibility = 0;
                }
            } else {
                iconLeftVisibility = 0;
            }
            if ((dirtyFlags & 0x89L) != 0L && imageState != null) {
                name = imageState.getName();
            } else {
                name = null;
            }
            final long hasIconFlags = dirtyFlags & 0x91L;
            if (hasIconFlags != 0L) {
                final boolean hasIcon;
                if (imageState != null) {
                    hasIcon = imageState.hasIcon();
                } else {
                    hasIcon = false;
                }
                if (hasIconFlags != 0L) {
                    dirtyFlags |= hasIcon ? 2048L : 1024L;
                }
                if (!hasIcon) {
                    thumbnailVisibility = 8;
                } else {
                    thumbnailVisibility = 0;
                }
            } else {
                thumbnailVisibility = 0;
            }
            final long imageFlags = dirtyFlags & 0x81L;
            // The right image is GONE only when the item exists and its menu image has zero
            // length; a non-empty image, or a null item, leaves it VISIBLE.
            if (imageFlags != 0L) {
                if (imageState != null) {
                    menuRImage = imageState.getMenuRImage();
                    if (imageState.getMenuRImage().length() != 0) {
                        imageEmpty = 0;
                    }
                    id = imageState.getId();
                } else {
                    menuRImage = null;
                    id = 0;
                    imageEmpty = 0;
                }
                if (imageFlags != 0L) {
                    dirtyFlags |= imageEmpty != 0 ? 32768L : 16384L;
                }
                if (imageEmpty == 0) {
                    imageVisibility = 0;
                }
            } else {
                id = 0;
                imageVisibility = 0;
                menuRImage = null;
            }
        } else {
            name = null;
            menuRIcon = 0;
            id = 0;
            iconLeftVisibility = 0;
            imageVisibility = 0;
            menuRImage = null;
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            this.itemRoot.setVisibility(rootVisibility);
        }
        if ((0x91L & dirtyFlags) != 0L) {
            this.thumbnailFrame.setVisibility(thumbnailVisibility);
        }
        // Listeners are attached only on a full rebind, because 0x80 comes only from k() and the
        // all-ones start value.
        if ((0x80L & dirtyFlags) != 0L) {
            this.iconLeft.setOnClickListener(this.longClickListener);
            this.actionFrame.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // The item id is tagged onto both clickable views, which are the views onClick hands
            // on to the listener.
            this.iconLeft.setTag(Integer.valueOf(id));
            this.iconRight.setVisibility(imageVisibility);
            ViewBindingAdaptersKt.loadImageSized(this.iconRight, menuRImage, null);
            this.actionFrame.setTag(Integer.valueOf(id));
        }
        if ((dirtyFlags & 0xA1L) != 0L) {
            this.iconLeft.setVisibility(iconLeftVisibility);
        }
        if ((dirtyFlags & 0xC1L) != 0L) {
            this.iconLeft.setImageResource(menuRIcon);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            TranslatedTextViews.setTranslatedAppCompatText(this.titleText, name);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        // Resets the flags to the full-rebind bit alone, which every mask in e() matches.
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.p();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        // Local field 0 is the MenuItem2 passed with id 0 to x in v(); other local ids are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeImageState((MenuItem2)object, fieldId);
    }

    private boolean onChangeImageState(final MenuItem2 menuItem2, final int fieldId) {
        // Field 0 marks the whole item, while 41, 31, 24 and 25 each mark one derived value.
        // Example: a field 41 change sets 0x8, so e() recomputes only the name through mask 0x89
        // and updates the title.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 41) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 31) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 25) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        // Any other field id has no effect on this row and returns false.
        return false;
    }

    @Override
    public final boolean v(final int variableId, final Object variable) {
        if (46 == variableId) {
            this.mPosition = (Integer)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.d(46);
            this.p();
            return true;
        }
        // Bit 0x4 appears in no mask in e(), so a new listener rebinds nothing; onClick reads
        // mViewModel only when a tap arrives.
        if (11 == variableId) {
            this.mViewModel = (MenuAdapter.MenuClickListener)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.d(11);
            this.p();
            return true;
        }
        if (39 == variableId) {
            final MenuItem2 imageState = (MenuItem2)variable;
            this.x(0, imageState);
            // Bit 0x1 feeds every item-derived mask, so a new item recomputes all of them.
            this.mImageState = imageState;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.d(39);
            this.p();
            return true;
        }
        return false;
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.menuItemEnd, 7);
    }
}
