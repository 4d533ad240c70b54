package ad;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the ad slot list. It is never null but may be empty.
 */
public interface AdSlotSource {

    /**
     * Gets the list of entries. The list is never null.
     *
     * @return a list of {@link AdMuteReason} objects
     */
    @NotNull
    List<AdMuteReason> getAdSlots();
}
