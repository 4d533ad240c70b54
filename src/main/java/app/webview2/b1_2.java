/*
 * One Function1 class serves three callbacks, chosen by the case index given at construction, with
 * two captured objects whose types depend on that case. Case 0 pushes the argument into two
 * LiveData holders. Case 1 forwards two strings and a user to a static helper. Any other index
 * handles a coordinate-encryption response by opening a map popup.
 */
package app.webview2;

import app.api2.ApiManager;
import app.navigation2.Navigator;

import app.ui.base.BaseWebActivity;

import com.tellania.app.ui.map.ActInterestCorpMap;
import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.Logger2;

import kotlin.jvm.internal.Ref;

import quaremex.CoordinateResponse;

import retrofit2.Response;


public final class b1_2 implements Function1 {
    /**
     * Selects the branch in invoke. Indexes 0 and 1 have fixed meanings, and any other value runs
     * the response handler.
     */
    public final int Z;
    public final Object a0_3;
    public final Object b0;

    public b1_2(int caseIndex, Object first, Object second) {
        this.Z = caseIndex;
        this.a0_3 = first;
        this.b0 = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int caseIndex = this.Z;
        Object second = this.b0;
        Object first = this.a0_3;
        switch (caseIndex) {
            case 0:
                // LiveDatas.setOnEach's map step: the value is mirrored into the captured
                // MutableLiveData and passed on to the mediator unchanged.
                ((MutableLiveData) ((Ref.ObjectRef) second).element).setValue(arg);
                ((MediatorLiveData) first).setValue(arg);
                return Unit.INSTANCE;
            case 1:
                return UserJavascriptInterfaceBase.i((String) first, (String) second, (BrazeUser) arg);
            default:
                BaseWebActivity activity = (ActInterestCorpMap) first;
                String value = (String) second;
                Response response = (Response) arg;
                int marker = ActInterestCorpMap.stableFlag;
                Logger2.printDebug("requestCoordinateEncryption :: " + response);
                CoordinateResponse body;
                // The popup opens only for a successful response with a non-null body. Failures
                // and empty bodies skip it and still return Unit.
                if (response.isSuccessful() && (body = (CoordinateResponse) response.body()) != null) {
                    StringBuilder builder = new StringBuilder();
                    // The URL is built from the web path, the encoded coordinates from the body
                    // and the radius string captured as the second object, each appended as given.
                    builder.append(activity.getApiManager().getWebUrl("personal/favorite/corp/map/condition")).append("?coordinatesEncryption=").append(body.getEncodedCoordinateValue()).append("&mapRadius=").append(value);
                    Navigator.INSTANCE.openWebPopup(activity, "", builder.toString(), null, false, 2, true, false, "", 4005, null, null, null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
