// Stand-in for an internal of the Naver video SDK under its short name: the repackaged ExoPlayer's
// Format, handing on to the served ExoPlayer Format.
package com.naver.ads.internal.video;

import android.os.Bundle;

import com.google.android.exoplayer2.Format;

public final class pl_2 implements Bundleable {
    public final Format format;

    public pl_2(Format format) {
        this.format = format;
    }

    /** Format.fromBundle: the format that a Bundle describes. */
    public static pl_2 a(Bundle bundle) {
        return new pl_2(Format.CREATOR.fromBundle(bundle));
    }
}
