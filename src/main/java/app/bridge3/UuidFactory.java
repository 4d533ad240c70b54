/*
 * Implements ej_2.g_2 by passing each UUID to pn_2.c and returning its ej_2.
 */
package app.bridge3;

import com.naver.ads.internal.video.ej_2;
import com.naver.ads.internal.video.pn_2;

import java.util.UUID;

public final class UuidFactory implements ej_2.g_2 {
    @Override
    public final ej_2 a(UUID uuid) {
        return pn_2.c(uuid);
    }
}
