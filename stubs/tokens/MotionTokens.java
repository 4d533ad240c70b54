// Stand-in for Material 3's motion tokens (androidx.compose.material3.tokens.MotionTokens is internal
// in the real library) under the short name the app's keyframe callback reads: EASING is the one
// easing it puts on the first keyframe, here Compose's standard FastOutSlowInEasing.
package tokens;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class MotionTokens {
    public static final Easing EASING = EasingKt.getFastOutSlowInEasing();

    private MotionTokens() {
    }
}
