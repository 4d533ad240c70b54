/*
 * Runnable that later delivers a stored offset and limit to an lf0.a_2 callback.
 */
package app.bridge3;

import com.naver.ads.internal.video.lf0;

public final class OffsetRunnable implements Runnable {

    public final lf0.a_2 callback;
    public final long offset;
    public final int limit;

    /**
     * The constructor takes limit first, but run passes offset before limit to the callback.
     */
    public OffsetRunnable(int limit, long offset, lf0.a_2 callback) {
        this.callback = callback;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final void run() {
        this.callback.a(this.offset, this.limit);
    }
}
