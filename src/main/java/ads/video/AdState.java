/*
 * Models an ad's lifecycle as a closed set of marker classes that are also AdContent. Each class
 * exposes one shared INSTANCE to use as the state value. Unknown, Preparing, Idle, Playing,
 * Paused, Completed, Failed and Closed hold no fields or behaviour and differ only by type, so
 * code tells them apart with instanceof or by comparing against those instances.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

public interface AdState extends AdContent {
    final class Unknown implements AdState {
        @NotNull
        public static final AdState.Unknown INSTANCE = new AdState.Unknown();
    }

    final class Preparing implements AdState {
        @NotNull
        public static final AdState.Preparing INSTANCE = new AdState.Preparing();
    }

    final class Idle implements AdState {
        @NotNull
        public static final AdState.Idle INSTANCE = new AdState.Idle();
    }

    final class Playing implements AdState {
        @NotNull
        public static final AdState.Playing INSTANCE = new AdState.Playing();
    }

    final class Paused implements AdState {
        @NotNull
        public static final AdState.Paused INSTANCE = new AdState.Paused();
    }

    final class Completed implements AdState {
        @NotNull
        public static final AdState.Completed INSTANCE = new AdState.Completed();
    }

    final class Failed implements AdState {
        @NotNull
        public static final AdState.Failed INSTANCE = new AdState.Failed();
    }

    final class Closed implements AdState {
        @NotNull
        public static final AdState.Closed INSTANCE = new AdState.Closed();
    }
}
