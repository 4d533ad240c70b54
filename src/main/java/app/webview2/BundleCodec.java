/*
 * Groups three callbacks and a float helper. It rebuilds clipping properties from a Bundle,
 * delegates Bundleable creation to lb0.b_2, and acts as a dispatch handler that only casts its
 * argument to StompConnection.
 */
package app.webview2;

import android.os.Bundle;

import com.naver.ads.internal.video.lb0;
import com.naver.ads.internal.video.Bundleable;

import helpers.ViewUtils2;

import stomp.StompConnection;

import dispatch.Dispatch;

public final class BundleCodec implements BundleSerializable.Creator, Dispatch.Handler2, Bundleable.Creator {
    /**
     * Returns (f - f2) * f3 + f4; for example f=5, f2=2, f3=3, f4=1 gives 3 * 3 + 1 = 10.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    @Override // com.naver.ads.internal.video.Bundleable.Creator
    public Bundleable a(Bundle bundle) {
        return lb0.b_2.a(bundle);
    }

    @Override // app.webview2.BundleSerializable.Creator
    public BundleSerializable fromBundle(Bundle bundle) {
        MediaEntry.Clipping.Builder builder = new MediaEntry.Clipping.Builder();
        // Keys are the base-36 strings of field numbers, so field 0 maps to "0" and field 4 to
        // "4". A missing start defaults to 0 and must be non-negative.
        long j = bundle.getLong(Integer.toString(0, 36), 0L);
        ViewUtils2.checkArgument(j >= 0);
        builder.startMs = j;
        // A missing end defaults to Long.MIN_VALUE, which the check accepts alongside any
        // non-negative value.
        long j2 = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
        ViewUtils2.checkArgument(j2 == Long.MIN_VALUE || j2 >= 0);
        builder.endMs = j2;
        // All three flags default to false when absent from the bundle.
        builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false);
        builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false);
        builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
        return new MediaEntry.ClippingProperties(builder);
    }

    @Override // mediautil.Dispatch.Handler2
    public void invoke(Object obj) {
        ((StompConnection) obj).getClass();
    }
}
