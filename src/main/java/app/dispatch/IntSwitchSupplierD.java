/*
 * Invoke returns the result of one of eight no-argument calls selected by the index fixed at
 * construction; seven are static methods and one goes through the Companion object of
 * BrazeFirebaseMessagingService. Since no target is held, an instance acts as a deferred call to a
 * single fixed source.
 */
package app.dispatch;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.response.m_2;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.storage.q_2;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.tnkfactory.ad.basic.TnkAdMultiJoinListItem2;

import kotlin.jvm.functions.Function0;

public final class IntSwitchSupplierD implements Function0 { 
    public final int caseIndex;

    public IntSwitchSupplierD(int casePosition) {
        this.caseIndex = casePosition;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return TnkAdMultiJoinListItem2.a();
            case 1:
                return BrazeInAppMessageManager.f();
            case 2:
                return m_2.g();
            case 3:
                return BrazeFirebaseMessagingService.Companion.k();
            case 4:
                return Braze.B();
            case 5:
                return q_2.c();
            case 6:
                return BrazeConfigurationProvider.u();
            // Index 7, negative indexes and anything above 7 all reach this call.
            default:
                return BrazeGeofenceManager.q();
        }
    }
}
