/*
 * Wires four click targets of a coach-mark panel to a MainViewModel and observes no LiveData, so
 * onFieldChange always returns false. The only binding work is attaching the four callbacks, done
 * when bit 0x2 is set by invalidateAll. setVariable sets 0x1, which executeBindings never tests,
 * so a new model changes no view. Every click, whatever its key, passes the clicked view to the
 * model current at click time and is dropped if none is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tellania.app.R;

import app.main.viewmodel.MainViewModel;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;

public final class CoachMarkBinding extends ItemDualPanelBinding implements ClickListener.ClickHandler {
	
	/**
	 * Maps view ids to slots 4 through 12 of the 13-entry array mapBindings builds; slots 0 to 3
	 * are the four views handed to the superclass.
	 */
	public static final SparseIntArray viewIdMap;
	
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put( R.id.iv_coach_mark, 4 );
		viewIdMap.put( R.id.cl_bottom, 5 );
		viewIdMap.put( R.id.section_1, 6 );
		viewIdMap.put( R.id.section_2, 7 );
		viewIdMap.put( R.id.section_3, 8 );
		viewIdMap.put( R.id.section_4, 9 );
		viewIdMap.put( R.id.section_5, 10 );
		viewIdMap.put( R.id.section_6, 11 );
		viewIdMap.put( R.id.iv_tail, 12 );
	}
	
	public final ClickListener clickCallback3;
	public final ClickListener clickCallback2;
	public final ClickListener clickCallback1;
	public final ClickListener clickCallback4;
	
	public long dirtyFlags;
	
	public CoachMarkBinding( DataBindingComponent bindingComponent, @NonNull View root ) {
		// the layout's views are mapped once and handed to the binding constructor
		this( bindingComponent, root, mapBindings( bindingComponent, root, 13, null, viewIdMap ) );
	}
	
	private CoachMarkBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		super( bindingComponent,
				root,
				( ConstraintLayout ) bindings[1] , ( ConstraintLayout ) bindings[0] , ( AppCompatImageView ) bindings[3] , ( AppCompatImageView ) bindings[2] );
		// invalidateAll below replaces this -1 with 0x2, the bit executeBindings tests, so
		// construction always ends with the listeners pending.
		dirtyFlags = -1L;
		iconView.setTag( null );
		contentLayout.setTag( null );
		closeIcon.setTag( null );
		footerLayout.setTag( null );
		setRootTag( root );
		clickCallback3 = new ClickListener( this, 3 );
		clickCallback2 = new ClickListener( this, 2 );
		clickCallback1 = new ClickListener( this, 1 );
		clickCallback4 = new ClickListener( this, 4 );
		invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange( int localFieldId, int fieldId, Object object ) {
		return false;
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Key to view: 1 contentLayout, 2 iconView, 3 footerLayout, 4 closeIcon.
		if( ( dirtyFlags & 0x2L ) != 0L ) {
			this.iconView.setOnClickListener( clickCallback2 );
			this.contentLayout.setOnClickListener( clickCallback1 );
			this.closeIcon.setOnClickListener( clickCallback4 );
			this.footerLayout.setOnClickListener( clickCallback3 );
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized( this ) {
			// Stays true while any bit is set, including a 0x1 left by setVariable, until the next
			// pass clears it.
			if( dirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		if( 61 == variableId ) {
			// Only id 61 is handled, any other returns false; a value that is not a MainViewModel
			// throws at the cast.
			this.viewModel = ( MainViewModel ) variable;
			synchronized( this ) {
				dirtyFlags |= 0x1L;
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
		case 3: {
			final WebViewToolbarViewModel viewModel = this.viewModel;
			if( viewModel != null ) {
				viewModel.onViewClicked( view );
			}
			break;
		}
		case 4: {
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
