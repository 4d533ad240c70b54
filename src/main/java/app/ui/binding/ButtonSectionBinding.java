/*
 * Binds a CodeViewModel to a header row with a title, an icon, an action button and a list.
 * setVariable stores the model and marks bit 0x4, onFieldChange marks 0x1 when the code list
 * LiveData changes and 0x2 when the selected code changes, and invalidateAll sets 0x8 for a full
 * pass. executeBindings takes and clears those bits under the lock, then refreshes only the views
 * whose inputs changed. Both click callbacks forward the clicked view to the model read at click
 * time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import alarm.adapter.AlarmBottomSettingAdapter;
import app.alarm.model.AlarmGroup;
import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import app.ui.viewmodel.CodeViewModel;

public final class ButtonSectionBinding extends ItemButtonRecyclerBinding implements ClickListener.ClickHandler {
	
	public final ClickListener clickCallback1;
	public final ClickListener clickCallback2;
	
	/**
	 * Pending work as bits, guarded by synchronized(this): 0x1 code list, 0x2 selected code, 0x4
	 * view model replaced, 0x8 full pass.
	 */
	public long dirtyFlags;
	
	public ButtonSectionBinding( DataBindingComponent bindingComponent, @NonNull View root ) {
		// the layout's views are mapped once and handed to the binding constructor
		this( bindingComponent, root, mapBindings( bindingComponent, root, 5, null, null ) );
	}
	
	private ButtonSectionBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		super( bindingComponent,
				root,
				( AppCompatButton ) bindings[4] , ( AppCompatImageView ) bindings[2] , ( RecyclerView ) bindings[3] , ( AppCompatTextView ) bindings[1] );
		dirtyFlags = -1L;
		actionButton.setTag( null );
		iconView.setTag( null );
		( ( ConstraintLayout ) bindings[0] ).setTag( null );
		itemList.setTag( null );
		titleView.setTag( null );
		setRootTag( root );
		// Key 1 goes to the icon and key 2 to the action button when the listeners are attached.
		clickCallback1 = new ClickListener( this, 1 );
		clickCallback2 = new ClickListener( this, 2 );
		// invalidateAll overwrites the -1 above with just 0x8, so the first pass is a full one,
		// and only full passes attach the click listeners.
		invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange( int localFieldId, int fieldId, Object object ) {
		switch( localFieldId ) {
		case 0: {
			// codeList changed
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			break;
		}
		case 1: {
			// selectedCode changed
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
			break;
		}
		default:
			break;
		}
		return false;
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized( this ) {
			// Copying and clearing under the lock means a change flagged while this pass runs sets
			// a fresh bit for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		CodeViewModel viewModel = this.viewModel;
		ArrayList<AlarmGroup> viewModelCodesList = null;
		String viewModelSelectedCode;
		AlarmBottomSettingAdapter viewModelCodesSelector;
		if( ( dirtyFlags & 0xfL ) != 0L ) {
			// 0xd is 0x1, 0x4 or 0x8, so the list is reread when it changed, the model was
			// replaced or on a full pass; re-registering at local id 0 keeps later list changes
			// routed to onFieldChange case 0. A null model or LiveData yields a null list.
			if( ( dirtyFlags & 0xdL ) != 0L ) {
				MutableLiveData<ArrayList<AlarmGroup>> codeList;
				if( viewModel != null ) {
					codeList = viewModel.getCodeList();
				}
				else {
					codeList = null;
				}
				updateLiveDataRegistration( 0, codeList );
				if( codeList != null ) {
					viewModelCodesList = codeList.getValue();
				}
				else {
					viewModelCodesList = null;
				}
			}
			else {
				viewModelCodesList = null;
			}
			// 0xe is 0x2, 0x4 or 0x8; a new selected code sets only 0x2, and since 0x2 & 0xd is
			// zero the list is left alone while the title updates.
			if( ( dirtyFlags & 0xeL ) != 0L ) {
				MutableLiveData<String> selectedCode;
				if( viewModel != null ) {
					selectedCode = viewModel.getSelectedCode();
				}
				else {
					selectedCode = null;
				}
				updateLiveDataRegistration( 1, selectedCode );
				if( selectedCode != null ) {
					viewModelSelectedCode = selectedCode.getValue();
				}
				else {
					viewModelSelectedCode = null;
				}
			}
			else {
				viewModelSelectedCode = null;
			}
			// The selector is not LiveData, so it is refetched only with a new model (0x4) or on a
			// full pass (0x8).
			viewModelCodesSelector = ( dirtyFlags & 0xcL ) != 0L && viewModel != null ? viewModel.getCodeSelector() : null;
		}
		else {
			viewModelCodesSelector = null;
			viewModelSelectedCode = null;
		}
		if( ( dirtyFlags & 0x8L ) != 0L ) {
			this.actionButton.setOnClickListener( clickCallback2 );
			this.iconView.setOnClickListener( clickCallback1 );
		}
		if( ( dirtyFlags & 0xdL ) != 0L ) {
			ViewBindingAdaptersKt.setItems( itemList, viewModelCodesList );
		}
		if( ( dirtyFlags & 0xcL ) != 0L ) {
			ViewBindingAdaptersKt.setupLayoutManager( itemList, viewModelCodesSelector, 0, 0 );
		}
		if( ( dirtyFlags & 0xeL ) != 0L ) {
			TextViewBindingAdapter.setText( this.titleView, viewModelSelectedCode );
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized( this ) {
			if( dirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		// Only variable id 61 is accepted and any other id returns false; a value of another type
		// throws ClassCastException at the cast.
		if( 61 == variableId ) {
			this.viewModel = ( CodeViewModel ) variable;
			synchronized( this ) {
				dirtyFlags |= 0x4L;
			}
			notifyPropertyChanged( 61 );
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public final void onClick( int key, View view ) {
		// Both keys act alike: the View argument tells the model which control was pressed, and a
		// click before a model is set is dropped.
		switch( key ) {
		case 1: {
			final WebViewToolbarViewModel viewModel = this.viewModel;
			if( viewModel != null ) {
				viewModel.onViewClicked( view );
			}
			break;
		}
		case 2: {
			final WebViewToolbarViewModel viewModel = this.viewModel;
			if( viewModel != null ) {
				viewModel.onViewClicked( view );
			}
			break;
		}
		default:
			break;
		}
	}
}
