/*
 * Ad entity that exposes click-tracking and custom click URL template lists and one click-through
 * template.
 */
package ads.video;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ClickTrackable extends AdEntity {


    @NotNull
    List<String> getClickTrackingUrlTemplates();

    @NotNull
    List<String> getCustomClickUrlTemplates();

    String getClickThroughUrlTemplate();
}
