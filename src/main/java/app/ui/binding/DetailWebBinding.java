/*
 * Binds a WebViewModel to a banner header with an overlay frame, title, subtitle and accent texts,
 * a divider and an included web container layout. Each of seven observed LiveData has a local id 1
 * to 7 whose change sets one bit from 0x2 to 0x80; local id 0 sets 0x1, setting the model sets
 * 0x100 and a full pass sets 0x200. executeBindings snapshots and clears the bits, rereads only
 * LiveData whose bit, 0x100 or 0x200 is set, and applies the results to views by matching masks.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the included binding.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tellania.app.R;

import app.binding.ViewBindingAdaptersKt;
import app.ui.image.ViewUtils2Kt;
import app.ui.listener.ClickListener;
import app.web.viewmodel.WebViewModel;

public final class DetailWebBinding extends ItemFrameGridBinding implements ClickListener.ClickHandler {
	
	/**
	 * The root layout (index 0) includes view_web_container into slot 8 of the 12-entry array; the
	 * constructor casts that slot to ItemWebViewBinding and passes it last to the superclass.
	 */
	public static final IncludedLayouts sIncludes = new IncludedLayouts( 12 );
	
	public static final SparseIntArray viewIdMap;
	
	static {
		sIncludes.setIncludes( 0, new String[] { "view_web_container" },
			new int[] { 8 },
			new int[] { R.layout.view_web_container } );
		// Slots 9, 10 and 11 go to the superclass as frames, while slots 2 to 5 and 7 are kept as
		// this class's own fields.
		viewIdMap = new SparseIntArray();
		viewIdMap.put( R.id.toolBarFrame, 9 );
		viewIdMap.put( R.id.layText, 10 );
		viewIdMap.put( R.id.layRight, 11 );
	}
	
	public long dirtyFlags;
	@NonNull
	public final ConstraintLayout layoutContainer;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView accentText;
	@NonNull
	public final View divider;
	public final ClickListener clickCallback1;
	
	public DetailWebBinding( DataBindingComponent bindingComponent, @NonNull View root ) {
		// the layout's views are mapped once and handed to the binding constructor
		this( bindingComponent, root, mapBindings( bindingComponent, root, 12, sIncludes, viewIdMap ) );
	}
	
	private DetailWebBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		super( bindingComponent,
				root,
				( FrameLayout ) bindings[1] , ( FrameLayout ) bindings[6] , ( FrameLayout ) bindings[11] , ( FrameLayout ) bindings[10] , ( ConstraintLayout ) bindings[0] , ( FrameLayout ) bindings[9] , ( ItemWebViewBinding ) bindings[8] );
		dirtyFlags = -1L;
		topFrame.setTag( null );
		middleFrame.setTag( null );
		contentLayout.setTag( null );
		this.layoutContainer = ( ConstraintLayout ) bindings[2];
		this.layoutContainer.setTag( null );
		this.titleText = ( AppCompatTextView ) bindings[3];
		this.titleText.setTag( null );
		this.subtitleText = ( AppCompatTextView ) bindings[4];
		this.subtitleText.setTag( null );
		this.accentText = ( AppCompatTextView ) bindings[5];
		this.accentText.setTag( null );
		this.divider = ( View ) bindings[7];
		this.divider.setTag( null );
		// the included web container binding reports to this binding
		final ViewDataBinding webContainer = this.innerBinding;
		if( webContainer != null ) {
			setContainedBinding(webContainer);
		}
		setRootTag( root );
		clickCallback1 = new ClickListener( this, 1 );
		invalidateAll();
	}
	
	@Override
	public final void onClick( int key, View view ) {
		final WebViewModel bannerModel = this.bannerModel;
		if( bannerModel != null ) {
			bannerModel.onViewClicked( view );
		}
	}
	
	/**
	 * Ends with executeBindingsOn(innerBinding) on every pass whatever the bits, after this
	 * binding's own views are updated.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		WebViewModel bannerModel = this.bannerModel;
		int accentTextVisibility = 0;
		String bannerModelSubtitleText = null;
		float bannerModelAlpha = 0.0F;
		boolean bannerModelWhiteIcons;
		int parentBackgroundColor;
		int accentTextColor;
		int subtitleTextColor;
		boolean bannerModelFullScreen;
		boolean bannerModelWhiteTheme;
		String bannerModelTitleText;
		int titleTextVisibility;
		// 0x3fe covers every bit except 0x1, so a change flagged only at local id 0 skips all
		// reads and goes straight to the included binding.
		if( ( dirtyFlags & 0x3feL ) != 0L ) {
			// Alpha and whiteIcons are read together when either changed (0x2, 0x4), the model
			// changed (0x100) or on a full pass (0x200); a missing LiveData or null value unboxes
			// to 0.0f and false.
			if( ( dirtyFlags & 0x306L ) != 0L ) {
				MutableLiveData<Float> alpha;
				MutableLiveData<Boolean> whiteIcons;
				if( bannerModel != null ) {
					alpha = bannerModel.getAlpha();
					whiteIcons = bannerModel.getWhiteIcons();
				}
				else {
					whiteIcons = null;
					alpha = null;
				}
				updateLiveDataRegistration( 1, alpha );
				updateLiveDataRegistration( 2, whiteIcons );
				Float alphaValue = alpha != null ? alpha.getValue() : null;
				Boolean whiteIconsValue = whiteIcons != null ? whiteIcons.getValue() : null;
				bannerModelAlpha = safeUnbox( alphaValue );
				bannerModelWhiteIcons = safeUnbox( whiteIconsValue );
				if( ( dirtyFlags & 0x304L ) != 0L ) {
					dirtyFlags |= bannerModelWhiteIcons ? 534528L : 267264L;
				}
				// With whiteIcons true, h is passed colorAccent for the background and white for
				// both texts; with false, white for the background and colorBlack for the texts.
				// An alpha-only change leaves the colors at 0, but 0x2 & 0x304 is zero so they are
				// not applied.
				if( ( dirtyFlags & 0x304L ) != 0L ) {
					parentBackgroundColor = bannerModelWhiteIcons ? h( R.color.colorAccent, contentLayout ) : h( R.color.white, contentLayout );
					AppCompatTextView accentView = accentText;
					accentTextColor = bannerModelWhiteIcons ? h( R.color.white, accentView ) : h( R.color.colorBlack, accentView );
					subtitleTextColor = bannerModelWhiteIcons ? h( R.color.white, subtitleText ) : h( R.color.colorBlack, subtitleText );
				}
				else {
					subtitleTextColor = 0;
					parentBackgroundColor = 0;
					accentTextColor = 0;
				}
			}
			else {
				bannerModelWhiteIcons = false;
				subtitleTextColor = 0;
				parentBackgroundColor = 0;
				accentTextColor = 0;
			}
			if( ( dirtyFlags & 0x308L ) != 0L ) {
				LiveData<Boolean> fullScreen;
				if( bannerModel != null ) {
					fullScreen = bannerModel.getFullScreen();
				}
				else {
					fullScreen = null;
				}
				// Re-registering at local id 3 moves the observer to the current model's
				// fullScreen, so only it can set 0x8.
				updateLiveDataRegistration( 3, fullScreen );
				bannerModelFullScreen = safeUnbox( fullScreen != null ? fullScreen.getValue() : null );
			}
			else {
				bannerModelFullScreen = false;
			}
			if( ( dirtyFlags & 0x310L ) != 0L ) {
				MutableLiveData<Boolean> whiteTheme;
				if( bannerModel != null ) {
					whiteTheme = bannerModel.whiteTheme;
				}
				else {
					whiteTheme = null;
				}
				updateLiveDataRegistration( 4, whiteTheme );
				bannerModelWhiteTheme = safeUnbox( whiteTheme != null ? whiteTheme.getValue() : null );
			}
			else {
				bannerModelWhiteTheme = false;
			}
			if( ( dirtyFlags & 0x320L ) != 0L ) {
				MutableLiveData<String> titleTextData;
				if( bannerModel != null ) {
					titleTextData = bannerModel.getTitleText();
				}
				else {
					titleTextData = null;
				}
				updateLiveDataRegistration( 5, titleTextData );
				if( titleTextData != null ) {
					bannerModelTitleText = titleTextData.getValue();
				}
				else {
					bannerModelTitleText = null;
				}
			}
			else {
				bannerModelTitleText = null;
			}
			long loadingDirtyFlags = dirtyFlags & 0x340L;
			if( loadingDirtyFlags != 0L ) {
				MutableLiveData<Boolean> loading;
				if( bannerModel != null ) {
					loading = bannerModel.loading;
				}
				else {
					loading = null;
				}
				updateLiveDataRegistration( 6, loading );
				boolean bannerModelLoading = safeUnbox( loading != null ? loading.getValue() : null );
				if( loadingDirtyFlags != 0L ) {
					dirtyFlags |= bannerModelLoading ? 163840L : 81920L;
				}
				// the title texts and the accent text take opposite visibilities
				int accentVisibility = bannerModelLoading ? 0 : 4;
				// Loading true: accentTextVisibility becomes 4, titleTextVisibility 4, accent 0,
				// so title and subtitle are INVISIBLE and the accent VISIBLE; loading false gives
				// the title pair 0 (VISIBLE) and the accent 4 (INVISIBLE).
				if( bannerModelLoading ) {
					accentTextVisibility = 4;
				}
				titleTextVisibility = accentTextVisibility;
				accentTextVisibility = accentVisibility;
			}
			else {
				// These defaults are only applied under 0x340, which is exactly when the branch
				// above runs.
				titleTextVisibility = 0;
			}
			if( ( dirtyFlags & 0x380L ) != 0L ) {
				MutableLiveData<String> subtitleTextData;
				if( bannerModel != null ) {
					subtitleTextData = bannerModel.getSubtitleText();
				}
				else {
					subtitleTextData = null;
				}
				updateLiveDataRegistration( 7, subtitleTextData );
				// A missing model or LiveData leaves the subtitle at its initial null.
				if( subtitleTextData != null ) {
					bannerModelSubtitleText = subtitleTextData.getValue();
				}
			}
		}
		else {
			accentTextVisibility = 0;
			bannerModelWhiteIcons = false;
			subtitleTextColor = 0;
			parentBackgroundColor = 0;
			bannerModelFullScreen = false;
			accentTextColor = 0;
			bannerModelWhiteTheme = false;
			titleTextVisibility = 0;
			bannerModelTitleText = null;
			bannerModelSubtitleText = null;
		}
		// topFrame's overlay needs both alpha and whiteIcons, so it uses their combined mask.
		if( ( dirtyFlags & 0x306L ) != 0L ) {
			ViewUtils2Kt.setOverlayBackground( topFrame, bannerModelAlpha, bannerModelWhiteIcons );
		}
		// middleFrame's listener is attached only on the full pass. onClick ignores the key, reads
		// bannerModel at click time and does nothing without one.
		if( ( dirtyFlags & 0x200L ) != 0L ) {
			middleFrame.setOnClickListener( clickCallback1 );
		}
		if( ( dirtyFlags & 0x304L ) != 0L ) {
			contentLayout.setBackground( new ColorDrawable( parentBackgroundColor ) );
			subtitleText.setTextColor( subtitleTextColor );
			accentText.setTextColor( accentTextColor );
		}
		if( ( dirtyFlags & 0x308L ) != 0L ) {
			ViewUtils2Kt.adjustWebLayoutConstraints( contentLayout, bannerModelFullScreen );
		}
		if( ( dirtyFlags & 0x320L ) != 0L ) {
			// The title value feeds the container via setLayoutTitle and the text of both
			// titleText and subtitleText; the subtitle LiveData is shown in accentText below.
			ViewBindingAdaptersKt.setLayoutTitle( layoutContainer, bannerModelTitleText );
			ViewUtils2Kt.bindTranslatedText( titleText, bannerModelTitleText );
			ViewUtils2Kt.bindTranslatedText( subtitleText, bannerModelTitleText );
		}
		if( ( dirtyFlags & 0x340L ) != 0L ) {
			titleText.setVisibility( titleTextVisibility );
			subtitleText.setVisibility( titleTextVisibility );
			accentText.setVisibility( accentTextVisibility );
		}
		// titleText goes through setInvertedAlpha while the other three views use setViewAlpha.
		if( ( dirtyFlags & 0x302L ) != 0L ) {
			ViewBindingAdaptersKt.setInvertedAlpha( titleText, bannerModelAlpha );
			ViewBindingAdaptersKt.setViewAlpha( subtitleText, bannerModelAlpha );
			ViewBindingAdaptersKt.setViewAlpha( accentText, bannerModelAlpha );
			ViewBindingAdaptersKt.setViewAlpha( divider, bannerModelAlpha );
		}
		if( ( dirtyFlags & 0x380L ) != 0L ) {
			ViewUtils2Kt.bindTranslatedText( accentText, bannerModelSubtitleText );
		}
		if( ( dirtyFlags & 0x310L ) != 0L ) {
			ViewBindingAdaptersKt.setVisible( divider, bannerModelWhiteTheme );
		}
		// executeBindingsOn included view layouts
		executeBindingsOn(innerBinding);
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized( this ) {
			if( dirtyFlags != 0 ) {
				return true;
			}
		}
		// Pending if either this binding or the included one has work, so waiting on this also
		// waits for the web container.
		if( innerBinding.hasPendingBindings() ) {
			return true;
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			dirtyFlags = 0x200L;
		}
		// A full pass also invalidates the included binding, so both redraw from scratch.
		innerBinding.invalidateAll();
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange( int localFieldId, int fieldId, Object object ) {
		// Only fieldId 0, a whole-value change, marks a bit; any other fieldId returns false.
		switch( localFieldId ) {
		case 0: {
			// included web container
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			break;
		}
		case 1: {
			// alpha
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
			break;
		}
		case 2: {
			// whiteIcons
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
			break;
		}
		case 3: {
			// fullScreen
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x8L;
				}
				return true;
			}
			break;
		}
		case 4: {
			// whiteTheme
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x10L;
				}
				return true;
			}
			break;
		}
		case 5: {
			// titleText
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x20L;
				}
				return true;
			}
			break;
		}
		case 6: {
			// loading
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x40L;
				}
				return true;
			}
			break;
		}
		case 7: {
			// subtitleText
			if( fieldId == 0 ) {
				synchronized( this ) {
					dirtyFlags |= 0x80L;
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
	public final void setLifecycleOwner( LifecycleOwner owner ) {
		super.setLifecycleOwner( owner );
		// Forwarded so the included layout observes its LiveData under the same owner as this one.
		innerBinding.setLifecycleOwner( owner );
	}
	
	@Override
	public final boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		if( 61 == variableId ) {
			// 0x100 appears in every read mask, so swapping the model rereads and re-registers all
			// seven LiveData and reapplies every view except the middleFrame listener, which needs
			// 0x200.
			this.bannerModel = ( WebViewModel ) variable;
			synchronized( this ) {
				dirtyFlags |= 0x100L;
			}
			notifyPropertyChanged( 61 );
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
