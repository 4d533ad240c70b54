// Stand-in for a library-internal filter under its short name (the tree does not name the library):
// a(bundle, key) tells whether the bundle holds the key; only an unused branch of ads.EventFunction
// (kind 3) names it.
package f7;

import android.os.Bundle;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(Bundle bundle, String key) {
        return bundle.containsKey(key);
    }
}
