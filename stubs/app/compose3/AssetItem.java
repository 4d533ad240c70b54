package app.compose3;

import ui.UpdateSource;

/**
 * Stand-in for the Compose internal that app.callback2.ResponseHandler's mode 1 hands a dismiss
 * offset to (nothing in the tree makes one): keeps the last packed offset and where it came from.
 */
public class AssetItem {
    public long packedOffset;
    public UpdateSource source;

    public void update(long packedOffset, UpdateSource source) {
        this.packedOffset = packedOffset;
        this.source = source;
    }
}
