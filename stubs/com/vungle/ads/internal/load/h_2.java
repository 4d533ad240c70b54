// Stand-in for an internal of the Vungle ads SDK (its ad loader's failure step, under its short
// name; the served SDK does not publish it): no Vungle ad loads here, so a failure is dropped.
package com.vungle.ads.internal.load;

public class h_2 {
    public static final class a {
        public static void a(h_2 loader, Throwable error) {
        }
    }
}
