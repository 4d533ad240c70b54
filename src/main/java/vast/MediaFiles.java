package vast;

import com.naver.ads.video.vast.raw.InteractiveCreativeFile;
import com.naver.ads.video.vast.raw.MediaFile;
import com.naver.ads.video.vast.raw.Mezzanine;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code MediaFiles} interface is composed of each <strong>MediaFiles</strong> element
 * in raw VAST data.
 */
public interface MediaFiles {

    /**
     * Fetch media files
     */
    @NotNull
    List<MediaFile> getMediaFile();

    Mezzanine getMezzanine();

    InteractiveCreativeFile getInteractiveCreativeFile();

    /**
     * Typed as List<Object>, so callers must cast each element; the list itself is never null.
     */
    @NotNull
    List<Object> getClosedCaptionFiles();
}
