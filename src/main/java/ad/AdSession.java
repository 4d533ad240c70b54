package ad;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.GfpAdAdapter;

import ad.mediation.MediationReport;

/**
 * Pairs a mediator with its mediation event and the current adapter.
 */
public final class AdSession {

  public final BaseBannerMediator listener;
  public final MediationReport event;

  /**
   * Mediation instance of adapter.
   */
  public AdAdapterHolder<? extends GfpAdAdapter> adapter;

  /**
   * Listener and event are fixed here. The adapter starts null and is assigned afterwards.
   */
  public AdSession(@NonNull BaseBannerMediator listener, @NonNull MediationReport event) {
    this.listener = listener;
    this.event = event;
  }


}
