/*
 * Turns boundArg into a result chosen by switchCase. Some branches forward it to static calls, one
 * builds a serial descriptor for kotlin.Unit, one wraps it in a MetricResource, and the default
 * pairs an index with an enabled flag.
 */
package app.dispatch;

import android.webkit.JsResult;

import com.braze.Braze;
import com.braze.storage.e0_2;
import com.tnkfactory.ad.basic.CpsDetailWebDialog;

import app.callbacks.MetricCallback;
import app.compose.lambdas.BoundLambda;
import app.compose3.MetricResource;
import app.descriptors.Descriptor;
import app.descriptors.DescriptorBuilder;
import app.descriptors.DescriptorKind;
import app.serializers.SingletonSerializer;
import app.state.IndexState;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * ResultMapper — 결과 매핑 / 변환 (kotlin.jvm.functions.Function0).
 */
public final class ResultMapper implements Function0 {

    /**
     * Codes 0 to 5 have their own branches. 6 and any other value build the Pair.
     */
    public final int switchCase;

    public final Object boundArg;

    public ResultMapper(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return CpsDetailWebDialog.WebChromeClientClass.b((JsResult) boundArg);
            // Builds a descriptor named "kotlin.Unit" of object kind with an empty element array.
            // The serializer is wrapped in a BoundLambda with code 1 and given as the builder's
            // last argument.
            case 1: {
                SingletonSerializer descriptor = (SingletonSerializer) boundArg;
                return DescriptorBuilder.build("kotlin.Unit", DescriptorKind.ObjectKind.INSTANCE,
                        new Descriptor[0], new BoundLambda(descriptor, 1));
            }
            case 2: return Braze.n((Class) boundArg);
            // The second argument is the fixed string shown, passed together with boundArg.
            case 3: return e0_2.a((String) boundArg, "37.0.0");
            case 4: return com.braze.communication.dust.c_2.a((Exception) boundArg);
            // Creates a new MetricResource on every invocation; results are not cached.
            case 5: return new MetricResource((MetricCallback) boundArg);
            case 6:
            // Reads index and enabled at invoke time; for example, index 2 and enabled true give
            // Pair(2, true) with both values boxed.
            default: {
                IndexState info = (IndexState) boundArg;
                return new Pair<Object, Object>(info.getIndex(), info.isEnabled());
            }
        }
    }
}
