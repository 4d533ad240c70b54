/*
 * Base holder pairing a mediation adapter with the mediator that receives its callbacks;
 * subclasses set listener in load, and destroy tears down the adapter and clears listener so later
 * callbacks find null.
 */
package ad;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.GfpAdAdapter;

import ad.mediation.MediationReport;

public abstract class AdAdapterHolder<T extends GfpAdAdapter> {

    /**
     * Mediation instance of gfp adapter.
     */
    @NonNull
    public final T adapter;

    public BaseBannerMediator listener = null;


    public AdAdapterHolder(@NonNull T adAdapter) {
        this.adapter = adAdapter;
    }

    public abstract void load(@NonNull BaseBannerMediator listener, MediationReport mediationEvent);

    public void destroy() {
        this.adapter.destroy();
        this.listener = null;
    }


}
