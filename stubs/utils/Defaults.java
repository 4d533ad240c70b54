// Stand-in for a Lottie utility class under the short name the tree gives it (its shared point is
// private in the served library): the one shared PointF that the app's Lottie paint copy reads.
package utils;

import android.graphics.PointF;

public final class Defaults {
    public static final PointF point = new PointF();

    private Defaults() {
    }
}
