/*
 * Deferred call bound to a key. The constructor used fixes the kind, so the kind always matches
 * the type stored in source. The repository constructor sets kind 0, which calls
 * TnkOffRepository.a with the key. The Intent constructor sets kind 1, which calls
 * BrazePushReceiver.Companion.y with the key and intent.
 */
package ads;

import android.content.Intent;

import com.braze.push.BrazePushReceiver;
import com.tnkfactory.ad.off.TnkOffRepository;

import kotlin.jvm.functions.Function0;

public final class IntentActionSupplier implements Function0 {
    public final int kind;
    public final Object source;
    public final String key;

    public IntentActionSupplier(TnkOffRepository tnkOffRepository, String key) {
    	this.kind = 0;
        this.source = tnkOffRepository;
        this.key = key;
    }

    public IntentActionSupplier(String key, Intent intent) {
    	this.kind = 1;
        this.key = key;
    	this.source = intent;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TnkOffRepository.a((TnkOffRepository)this.source, key);
            default:
                return BrazePushReceiver.Companion.y(key, (Intent)source);
        }
    }
}
