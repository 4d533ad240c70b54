/*
 * Orders MediaFile objects by their bitrate, passing both bitrates to a ValueComparator. The class
 * uses the raw Comparator type, so an argument that is not a MediaFile throws ClassCastException.
 */
package video.ads;

import com.naver.ads.video.vast.raw.MediaFile;

import java.util.Comparator;

import ordering.ValueComparator;

public final class BitrateComparator<T>
implements Comparator {
    public final ValueComparator delegate;

    public BitrateComparator(ValueComparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object object2, Object object3) {
        return this.delegate.compare(((MediaFile)object2).getBitrate(), ((MediaFile)object3).getBitrate());
    }
}
