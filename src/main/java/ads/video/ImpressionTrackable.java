/*
 * Ad entity that exposes a non-null list of impression URL templates.
 */
package ads.video;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImpressionTrackable extends AdEntity {
    @NotNull
    List<String> getImpressionUrlTemplates();
}
