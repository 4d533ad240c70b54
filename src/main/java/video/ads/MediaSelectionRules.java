/*
 * Declares media selection rules as a format count and an ordered list of MediaFormat2 values.
 */
package video.ads;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MediaSelectionRules {
    int getFormatCount();

    @NotNull
    List<MediaFormat2> getMediaFormats();
}
