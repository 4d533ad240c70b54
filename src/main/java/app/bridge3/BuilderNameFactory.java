package app.bridge3;

import com.naver.ads.internal.video.fw_2;
import com.naver.ads.internal.video.iw_2;

public final class BuilderNameFactory implements iw_2.g_2 {
    /**
     * Appends the name as given, so a null name becomes the text "null".
     */
    public static StringBuilder newBuilder(String name) {
        return new StringBuilder().append(name);
    }

    @Override
    public int a(Object obj) {
        return iw_2.a((fw_2) obj);
    }
}
