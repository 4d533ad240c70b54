/*
 * Pairs a k40_2 listener with an Executor: each payload is passed together with both of them to
 * the static l40_2.a, and the listener is never called directly here.
 */
package app.bridge3;

import com.naver.ads.internal.video.k40_2;
import com.naver.ads.internal.video.l40_2;
import com.naver.ads.internal.video.m40_2;

import java.util.concurrent.Executor;

public final class ExecutorListenerAdapter implements k40_2 {

    public final Executor executor;
    public final k40_2 listener;

    /**
     * The listener comes first here, while the fields keep the executor first.
     */
    public ExecutorListenerAdapter(k40_2 listener, Executor executor) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // com.naver.ads.internal.video.k40_2
    public final void a(m40_2 payload) {
        l40_2.a(this.executor, this.listener, payload);
    }
}
