/*
 * Declares audio focus handling: enable it with callbacks, request focus or abandon focus that is
 * held, and report no-focus and focus-loss events through the callbacks.
 */
package video.ads;

import org.jetbrains.annotations.NotNull;

public interface AudioFocusController {

    void enable(@NotNull AudioFocusCallbacks callbacks);

    void disable();

    void requestAudioFocus();

    void abandonAudioFocusIfHeld();

    AudioFocusCallbacks getAudioFocusChangeCallbacks();

    interface AudioFocusCallbacks {

        void onAudioFocusNone();

        void onAudioFocusLoss();
    }

}
