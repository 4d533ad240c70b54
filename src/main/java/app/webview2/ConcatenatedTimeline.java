/*
 * Joins several child MediaTimeline objects into one timeline, translating global window and
 * period indices into a child index plus a local index and back. Every method casts this to
 * PlaylistTimeline and reads its timelines, windowOffsets, periodOffsets, uids and indexByUid, so
 * subclasses must be PlaylistTimeline. Child order is sequential, or follows shuffleOrder when the
 * boolean flag is true. Empty children are skipped while navigating. Composite uids are Pairs of
 * the child uid and the child's own period or window uid.
 */
package app.webview2;

import android.util.Pair;

import clustering.ShuffleOrder;

import java.util.Objects;

import mediautil.ArrayUtils;

public abstract class ConcatenatedTimeline extends MediaTimeline {
    /**
     * Set from shuffleOrder.getLength(); it bounds child indices, not the windows inside each
     * child.
     */
    public final int windowCount;
    public final ShuffleOrder shuffleOrder;
    public static final int FIRST_PERIOD_INDEX = 0;

    @Override // app.webview2.MediaTimeline
    public final int getFirstWindowIndex(boolean z) {
        // No children means no windows, so -1 is returned before any array access.
        if (this.windowCount == 0) {
            return -1;
        }
        // Starts at the shuffle order's first child when shuffled, else at child 0, then walks
        // forward past empty children. The result is that child's window offset plus its own first
        // window.
        int c = z ? this.shuffleOrder.getFirstIndex() : 0;
        do {
            PlaylistTimeline playlist = (PlaylistTimeline) this;
            MediaTimeline[] timelines = playlist.timelines;
            if (!timelines[c].isEmpty()) {
                return playlist.windowOffsets[c] + timelines[c].getFirstWindowIndex(z);
            }
            c = getNextWindowIndex(c, z);
        } while (c != -1);
        return -1;
    }

    @Override // app.webview2.MediaTimeline
    public final int getIndexOfPeriod(Object obj) {
        // Only a Pair of (child uid, child period uid) can match; a non-Pair, an unknown child
        // uid, or a period the child does not know yields -1.
        if (obj instanceof Pair) {
            Pair pair = (Pair) obj;
            Object obj2 = pair.first;
            Object obj3 = pair.second;
            PlaylistTimeline playlist = (PlaylistTimeline) this;
            Integer num = playlist.indexByUid.get(obj2);
            int intValue = num == null ? -1 : num.intValue();
            int b2;
            if (intValue != -1 && (b2 = playlist.timelines[intValue].getIndexOfPeriod(obj3)) != -1) {
                // Shifts the child-local period index by the child's period offset; for example
                // offset 4 plus local 2 gives 6.
                return playlist.periodOffsets[intValue] + b2;
            }
        }
        return -1;
    }

    @Override // app.webview2.MediaTimeline
    public final int getLastWindowIndex(boolean z) {
        int length;
        int i = this.windowCount;
        if (i == 0) {
            return -1;
        }
        ShuffleOrder order = this.shuffleOrder;
        // Shuffled walks start at the shuffle order's last child; sequential ones start at child
        // windowCount - 1 and step down, stopping after child 0.
        if (z) {
            length = order.getLastIndex();
        } else {
            length = i - 1;
        }
        do {
            PlaylistTimeline playlist = (PlaylistTimeline) this;
            MediaTimeline[] timelines = playlist.timelines;
            if (!timelines[length].isEmpty()) {
                return playlist.windowOffsets[length] + timelines[length].getLastWindowIndex(z);
            }
            if (z) {
                length = order.getPreviousIndex(length);
            } else if (length <= 0) {
                return -1;
            } else {
                length--;
            }
        } while (length != -1);
        return -1;
    }

    @Override // app.webview2.MediaTimeline
    public final int nextWindowIndex(int i, int i2, boolean z) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int[] iArr = playlist.windowOffsets;
        // The floor search over windowOffsets selects child s, and i - windowOffsets[s] is the
        // local index. For example, offsets {0, 3, 5} and window 4 give child 1, local window 1.
        int s = ArrayUtils.binarySearchFloor(iArr, i + 1, false, false);
        int i3 = iArr[s];
        MediaTimeline[] timelines = playlist.timelines;
        // Mode 2 is passed to the child as 0. This method handles mode 2 itself below, by
        // returning the overall first window once no later child has windows.
        int e = timelines[s].nextWindowIndex(i - i3, i2 != 2 ? i2 : 0, z);
        if (e != -1) {
            return i3 + e;
        }
        int nextWindowIndex = getNextWindowIndex(s, z);
        // Skips empty children so the result lands on a real window in the next non-empty child.
        while (nextWindowIndex != -1 && timelines[nextWindowIndex].isEmpty()) {
            nextWindowIndex = getNextWindowIndex(nextWindowIndex, z);
        }
        if (nextWindowIndex != -1) {
            return timelines[nextWindowIndex].getFirstWindowIndex(z) + iArr[nextWindowIndex];
        }
        if (i2 == 2) {
            return getFirstWindowIndex(z);
        }
        return -1;
    }

    @Override // app.webview2.MediaTimeline
    public final MediaTimeline.Period getPeriod(int i, MediaTimeline.Period period, boolean z) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int[] iArr = playlist.periodOffsets;
        // Maps a global period index to child s by periodOffsets, fetches the child's period, then
        // moves its windowIndex by the child's window offset.
        int s = ArrayUtils.binarySearchFloor(iArr, i + 1, false, false);
        int i2 = playlist.windowOffsets[s];
        int i3 = iArr[s];
        playlist.timelines[s].getPeriod(i - i3, period, z);
        period.windowIndex += i2;
        // When uids are requested, the child's period uid must be non-null, or requireNonNull
        // throws. The result is Pair(child uid, child period uid).
        if (z) {
            Object obj = playlist.uids[s];
            Object obj2 = period.uid;
            Objects.requireNonNull(obj2);
            period.uid = Pair.create(obj, obj2);
        }
        return period;
    }

    @Override // app.webview2.MediaTimeline
    public final MediaTimeline.Period getPeriodByUid(Object obj, MediaTimeline.Period period) {
        // The uid must be a Pair whose first element is a child uid present in indexByUid, the
        // form built by getPeriod and getUidOfPeriod.
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        Object obj3 = pair.second;
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        Integer num = playlist.indexByUid.get(obj2);
        int i = num == null ? -1 : num.intValue();
        int i2 = playlist.windowOffsets[i];
        playlist.timelines[i].getPeriodByUid(obj3, period);
        period.windowIndex += i2;
        // The stored uid is the composite Pair passed in, not the child's inner uid.
        period.uid = obj;
        return period;
    }

    @Override // app.webview2.MediaTimeline
    public final int previousWindowIndex(int i, int i2, boolean z) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int[] iArr = playlist.windowOffsets;
        int s = ArrayUtils.binarySearchFloor(iArr, i + 1, false, false);
        int i3 = iArr[s];
        MediaTimeline[] timelines = playlist.timelines;
        int k = timelines[s].previousWindowIndex(i - i3, i2 != 2 ? i2 : 0, z);
        if (k != -1) {
            return i3 + k;
        }
        // With no earlier window in child s, steps back through children, skipping empty ones:
        // shuffled order uses the shuffle order's previous index, and sequential order uses s - 1
        // until child 0.
        ShuffleOrder order = this.shuffleOrder;
        if (z) {
            s = order.getPreviousIndex(s);
        } else if (s > 0) {
            s--;
        } else {
            s = -1;
        }
        while (s != -1 && timelines[s].isEmpty()) {
            if (z) {
                s = order.getPreviousIndex(s);
            } else if (s > 0) {
                s--;
            } else {
                s = -1;
            }
        }
        if (s != -1) {
            return timelines[s].getLastWindowIndex(z) + iArr[s];
        }
        // Mode 2 wraps to the overall last window when no earlier child has one.
        if (i2 == 2) {
            return getLastWindowIndex(z);
        }
        return -1;
    }

    @Override // app.webview2.MediaTimeline
    public final Object getUidOfPeriod(int i) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int[] iArr = playlist.periodOffsets;
        int s = ArrayUtils.binarySearchFloor(iArr, i + 1, false, false);
        // Builds the same Pair form that getIndexOfPeriod and getPeriodByUid expect.
        return Pair.create(playlist.uids[s], playlist.timelines[s].getUidOfPeriod(i - iArr[s]));
    }

    @Override // app.webview2.MediaTimeline
    public final MediaTimeline.Window getWindow(int i, MediaTimeline.Window window, long j) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int[] iArr = playlist.windowOffsets;
        int s = ArrayUtils.binarySearchFloor(iArr, i + 1, false, false);
        int i2 = iArr[s];
        int i3 = playlist.periodOffsets[s];
        playlist.timelines[s].getWindow(i - i2, window, j);
        Object obj = playlist.uids[s];
        // A child window carrying SINGLE_WINDOW_UID takes the bare child uid, and other window
        // uids are paired with it. Both period indices then shift by the child's period offset.
        if (!MediaTimeline.Window.SINGLE_WINDOW_UID.equals(window.uid)) {
            obj = Pair.create(obj, window.uid);
        }
        window.uid = obj;
        window.firstPeriodIndex += i3;
        window.lastPeriodIndex += i3;
        return window;
    }

    public ConcatenatedTimeline(ShuffleOrder order) {
        this.shuffleOrder = order;
        this.windowCount = order.getLength();
    }

    /**
     * Sequential order steps to i + 1 and returns -1 after the last child; for example with
     * windowCount 3, 0 goes to 1, 1 to 2, and 2 to -1. Shuffled order delegates to
     * shuffleOrder.getNextIndex.
     */
    public final int getNextWindowIndex(int i, boolean z) {
        if (z) {
            return this.shuffleOrder.getNextIndex(i);
        }
        if (i < this.windowCount - 1) {
            return i + 1;
        }
        return -1;
    }
}
