/*
 * Serializable wrapper around a raw map of entries; the map's keys and values must also be
 * serializable.
 */
package ad;

import java.io.Serializable;
import java.util.HashMap;

public final class SerializedData implements Serializable {
    public Entries payload;

    public static final class Entries implements Serializable {
        public HashMap entries;
    }
}
