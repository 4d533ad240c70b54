/*
 * Callback for two kinds of failure. Kind 0 forwards a listener, an ad list and the TnkError
 * argument to e_2.a, the overload that takes an error rather than a Boolean. Any other kind hides
 * the captured view through the MapAgreeDialogFragment and returns Unit.
 */
package ads;

import android.view.View;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.interest.MapAgreeDialogFragment;

public final class ViewHideHandler implements Function1 {

    public final int kind;
    public final Object target;
    public final Object container;

    public ViewHideHandler(int kind, Object target, Object container) {
    	this.kind 		= kind;
        this.target		= target;
        this.container 		= container;
    }

    @Override
    public final Object invoke(Object object) {
        
    	
    	switch (kind) {
    	case 0:
    		AdEventListener adEventListener = (AdEventListener)this.target;
            AdListVo adListVo = (AdListVo) container;
            TnkError tnkError = (TnkError)object;
            return com.tnkfactory.ad.off.e_2.a(adEventListener,adListVo, tnkError);
            
    	default:
    		MapAgreeDialogFragment dialogFragment = (MapAgreeDialogFragment)target;
    		View view = (View) container;
    		// A non-Throwable argument throws ClassCastException here, before the view is hidden.
    		Throwable error = (Throwable)object;
    		dialogFragment.hideView(view, true);
    		return Unit.INSTANCE;
    	}

    }
}
