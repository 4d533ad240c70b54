// Stand-in for a class of the Naver video ad SDK core under its short name (the core is not in the
// tree): it takes the SurfaceTexture that the player's texture view hands over, and keeps it.
package com.naver.ads.internal.video;

import android.graphics.SurfaceTexture;

public class h80 {
    public SurfaceTexture surfaceTexture;

    public void a(SurfaceTexture texture) {
        this.surfaceTexture = texture;
    }
}
