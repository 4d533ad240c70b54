/*
 * Fetches the advertising ID info through Google Play services when called, using the activity's
 * application context.
 */
package app.home;

import com.tellania.app.ui.main.ActMain;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {
    public final ActMain activity;

    public AdvertisingIdCallable(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException,
            IOException {
        ActMain mainActivity = this.activity;
        int defaultIntz = ActMain.DEFAULT_INDEX;
        // The lookup blocks and throws if run on the main thread, so call() belongs on a
        // background executor; its Play-services and IO exceptions reach that caller unchanged.
        return AdvertisingIdClient.getAdvertisingIdInfo(mainActivity.getApplicationContext());
    }
}
