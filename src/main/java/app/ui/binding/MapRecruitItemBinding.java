/*
 * Concrete binding for a map recruit card in which a root FrameLayout wraps a CardView that
 * includes the item_map_recruit layout, whose DetailItemBinding receives this binding's item data,
 * model and count. Each setter records a dirty bit and schedules a rebind, and executeBindings
 * then pushes only the changed values into the included binding. Invalidation, pending checks and
 * the lifecycle owner are passed down to the included binding as well.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import quaremex.QuareMexPinDetailItem;
import callback.SlotListener;
import androidx.databinding.DataBindingComponent;

public final class MapRecruitItemBinding extends ChoiceItemBinding {

	public static final IncludedLayouts INCLUDES;

	@NonNull
	public final FrameLayout mboundView0;
	public final DetailItemBinding mboundView2;
	// Dirty bits: 1 item data, 2 model, 4 count, 8 full rebind
	public long mDirtyFlags = -1L;

	static {
		// Three bound views: index 0 is the root, index 1 is the CardView, and index 2 is the
		// included layout, which setIncludes places inside view 1.
		INCLUDES = new IncludedLayouts(3);
		INCLUDES.setIncludes(1, new String[]{"item_map_recruit"}, new int[]{2}, new int[]{R.layout.item_map_recruit});
	}

	public MapRecruitItemBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, null));
	}

	private MapRecruitItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
		super(root, 0, bindingComponent);
		mboundView0 = (FrameLayout) objects[0];
		mboundView0.setTag(null);
		((CardView) objects[1]).setTag(null);
		mboundView2 = (DetailItemBinding) objects[2];
		if (mboundView2 != null) {
			setContainedBinding(mboundView2);
		}
		setRootTag(root);
		// Replaces the initial all-ones flags with the full-rebind bit 8, so the first
		// executeBindings pushes all three values.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final SlotListener itemData = this.itemData;
		final QuareMexPinDetailItem model = this.model;
		final Integer count = this.count;
		// Each mask pairs one variable's bit with bit 8: 0xa is 2|8 for the model, 0xc is 4|8 for
		// the count, and the 9 below is 1|8 for item data. For example, flags of 2 after setModel
		// alone reach only setItem.
		final long dirtyFlagsForModel = dirtyFlags & 0xaL;
		final long dirtyFlagsForCount = dirtyFlags & 0xcL;
		if ((dirtyFlags & 9L) != 0) {
			this.mboundView2.setStatus(itemData);
		}
		if (dirtyFlagsForModel != 0) {
			this.mboundView2.setItem(model);
		}
		if (dirtyFlagsForCount != 0) {
			this.mboundView2.setPosition(count);
		}
		// Runs the included binding's pending work immediately, so its views match the values just
		// set.
		executeBindingsOn(mboundView2);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		if (mboundView2.hasPendingBindings()) return true;
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so any bits set earlier are replaced by bit 8, which every
			// mask in executeBindings includes.
			mDirtyFlags = 8;
		}
		mboundView2.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
		return false;
	}

	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		mboundView2.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// The ids 11, 34 and 46 match the ids each setter passes to notifyPropertyChanged; a value
		// of the wrong type throws ClassCastException at the cast.
		if (11 == variableId) {
			setItemData((SlotListener) variable);
		} else if (34 == variableId) {
			setModel((QuareMexPinDetailItem) variable);
		} else if (46 == variableId) {
			setCount((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setItemData(final SlotListener ItemData) {
		this.itemData = ItemData;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	public final void setModel(final QuareMexPinDetailItem Model) {
		this.model = Model;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public final void setCount(final Integer Count) {
		this.count = Count;
		synchronized (this) {
			mDirtyFlags |= 4L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}

}
