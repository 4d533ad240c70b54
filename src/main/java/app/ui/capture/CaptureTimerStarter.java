package app.ui.capture;

import com.tellania.app.ui.capture.FrgCapture;

import java.util.Timer;

/**
 * Starts the capture timer of a {@link FrgCapture}.
 */
public final class CaptureTimerStarter implements Runnable {
    public final FrgCapture fragment;

    public CaptureTimerStarter(FrgCapture fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FrgCapture f = this.fragment;
        // Only schedules if ready and the activity is not finishing; ticks every second.
        if (f.isReady && !f.requireActivity().isFinishing()) {
            // The timer is kept on the fragment so it can be cancelled later. Its non-daemon
            // thread keeps ticking until then.
            Timer captureTimer = new Timer(false);
            captureTimer.schedule(new CaptureTimerTask(f), 0L, 1000L);
            // This overwrites any earlier reference, so a second run without cancelling leaves the
            // old timer ticking.
            f.captureTimer = captureTimer;
        }
    }
}
