/*
 * Base for native ads that provide assets and inspector events; subclasses return the underlying
 * native API, and extras holds free-form values.
 */
package ad;

import com.naver.gfpsdk.mediation.NativeSimpleApi;
import com.naver.gfpsdk.mediation.NativeSimpleAssetProvider;

import java.util.HashMap;

public abstract class NativeAdBase implements NativeSimpleAssetProvider, AdBase {
    public final HashMap extras = new HashMap();

    public interface NativeAdLoadListener {
        void onNativeSimpleAdLoaded(NativeAdBase nativeAdBase);
    }

    public abstract NativeSimpleApi nativeApi();
}
