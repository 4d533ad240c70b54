package net.daum.android.map.geocoding;

import net.daum.mf.map.api.MapPoint;

import java.io.IOException;

/**
 * Stand-in for the Daum reverse-geocoding web service (the SDK and its server are not available):
 * it has no service to ask, so a request fails as one without a connection would.
 */
public class ReverseGeoCodingWebService {

    public ReverseGeoCodingWebService(String apiKey, String packageName, MapPoint point, Object listener) {
    }

    public String requestReverseGeoCodingServiceSync() throws IOException {
        throw new IOException("no reverse-geocoding service here");
    }
}
