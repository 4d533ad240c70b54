/*
 * Stateless predicate that returns true only for BlurShadowView instances; one shared instance
 * serves every caller.
 */
package ad;

import ad.mediation.BlurShadowView;

import kotlin.jvm.functions.Function1;

public final class NativeAdInstanceFilter implements Function1 {
    public static final NativeAdInstanceFilter instance = new NativeAdInstanceFilter();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof BlurShadowView);
    }
}
