/*
 * Callback that captures an owner, a count and a timestamp when built; each invoke passes them
 * with the received l4_2 session to the static de_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.de_2;
import com.naver.ads.internal.video.hu_2;
import com.naver.ads.internal.video.l4_2;
import com.naver.ads.internal.video.l4_2.b_2;

public final class SessionInvoker implements hu_2.a_2 {

    public final long timestamp;
    public final b_2 owner;
    public final int count;

    /**
     * The constructor takes owner, count, timestamp, but the static call receives owner,
     * timestamp, count.
     */
    public SessionInvoker(b_2 owner, int count, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void invoke(Object obj) {
        b_2 owner = this.owner;
        long timestamp = this.timestamp;
        int count = this.count;
        l4_2 session = (l4_2) obj;

        de_2.a(owner, timestamp, count, session);
    }
}
