/*
 * Key and value are fixed at construction; the public fields and the getters return the same
 * values, and neither is checked for null.
 */
package app.frames;

/**
 * Missing from the first commit, written from its callers (the STOMP client's frames): one frame
 * header, a key and its value.
 */
public final class RecordEntry {
    public final String key;
    public final String value;

    public RecordEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
