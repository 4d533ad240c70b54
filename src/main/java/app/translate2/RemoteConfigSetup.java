/*
 * Holds a zzvy config and, when constructed, loads defaults from the
 * rapid_response_client_defaults XML resource into it.
 */
package app.translate2;

import com.tellania.app.R;
import com.google.android.gms.internal.mlkit_translate.zzvy;

public final class RemoteConfigSetup {
    public final zzvy remoteConfig;

    public RemoteConfigSetup(zzvy config) {
        this.remoteConfig = config;
        config.zzi(R.xml.rapid_response_client_defaults);
    }
}
