/*
 * Represents a display as loading, ready or shown, using three implementations of one interface.
 * Ready and Loading hold no data and offer a shared INSTANCE. Show carries the time of its last
 * update, so it compares by value.
 */
package ads.video;

import app.animation.TextFormatter;

import org.jetbrains.annotations.NotNull;

public interface DisplayState {
    /**
     * 마지막 갱신 시각을 가진 노출 상태
     */
    final class Show implements DisplayState {
        public final long lastUpdateTimeMillis;

        public Show(long lastUpdateTimeMillis) {
            this.lastUpdateTimeMillis = lastUpdateTimeMillis;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DisplayState.Show)) {
                return false;
            }
            DisplayState.Show other = (DisplayState.Show) o;
            // Two Show values are equal only when their timestamps match: Show(1000) equals
            // another Show(1000) but not Show(1001). hashCode hashes the same long, so equal
            // values hash alike.
            return lastUpdateTimeMillis == other.lastUpdateTimeMillis;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(lastUpdateTimeMillis);
        }

        @Override
        @NotNull
        public final String toString() {
            return TextFormatter.appendAndBuild(new StringBuilder("Show(lastUpdateTimeMillis="), lastUpdateTimeMillis, ')');
        }
    }

    final class Ready implements DisplayState {
        @NotNull
        public static final DisplayState.Ready INSTANCE = new DisplayState.Ready();
    }

    final class Loading implements DisplayState {
        @NotNull
        public static final DisplayState.Loading INSTANCE = new DisplayState.Loading();
    }
}
