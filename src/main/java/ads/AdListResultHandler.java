/*
 * One Function1 class serves two unrelated callbacks, chosen by the kind given at construction,
 * and the three Object fields are reread for each kind. Kind 0 forwards an ad list, handler,
 * listener and the incoming ArrayList to k_2.a. Any other kind handles a Retrofit Response for an
 * event popup: it dismisses the popup and, on success, opens the notice's URL in a web popup.
 */
package ads;

import androidx.fragment.app.FragmentActivity;

import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;

import app.api2.ApiManager;
import app.home.EventPopupFragment;
import app.navigation2.Navigator;
import api.model.NoticeItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class AdListResultHandler implements Function1 {

    /**
     * 0 selects the ad-list path; every other value, negatives included, takes the popup path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Field types are not checked here, so a mismatch surfaces only as a ClassCastException inside
     * invoke.
     */
    public AdListResultHandler(Object first, int kind, Object second, Object third) {
        this.kind = kind;
		this.first		= first;
		this.second		= second;
		this.third		= third;
    }
    
    @Override
    public final Object invoke(Object object) {
        
    	
    	switch (kind) {
    	case 0:
    		return com.tnkfactory.ad.off.k_2.a(
    		(AdListVo)this.first, 
    		(AdEventHandler)this.second, 
    		(AdEventListener)this.third, 
    		(ArrayList)object);
    	default:
    	{
	    	EventPopupFragment eventPopupFragment = (EventPopupFragment)this.first;
	        FragmentActivity host = (FragmentActivity)this.second;
	        NoticeItem noticeItem = (NoticeItem)this.third;
	        Response response = (Response)object;
	        EventPopupFragment fragment = eventPopupFragment;
	        // The popup is dismissed before the response status is examined, so it closes even
	        // when the request failed.
	        fragment.dismissAllowingStateLoss();
	        
	        if (response.isSuccessful()) {
	            String title = noticeItem.getPopTitle();
	            ApiManager apiManager = fragment.getApiManager();
	            String url = noticeItem.getUrl();
	            // The notice URL goes through the fragment's ApiManager.resolveUrl before being
	            // opened with the notice's title and parameter.
	            Navigator.openWebPopup(host, title, apiManager.resolveUrl(url), noticeItem.getParam(), false, 2, true, false, "", 4005, null, null, null);

	        }
	        return  Unit.INSTANCE;
    	}
    	}       
    }
}
