/*
 * Callback handing over an ad adapter of a GfpAdAdapter subtype once it is ready.
 */
package ad.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.GfpAdAdapter;

public interface AdAdapterCallback<T extends GfpAdAdapter> {
    void onAdapterReady(@NonNull T adAdapter);
}
