// Stand-in for Braze's location model interface (the SDK is not served): a recorded position.
package com.braze.models;

public interface IBrazeLocation {
    double getLatitude();

    double getLongitude();
}
