// Stand-in for the IGAWorks AdPopcorn SSP SDK (not served): the listener the SDK's init reports to.
package com.igaworks.ssp;

public interface SdkInitListener {
    void onInitializationFinished();
}
