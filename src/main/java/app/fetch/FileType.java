/*
 * Two cached file kinds, each holding the extension that toString returns, such as ".zip" for ZIP.
 */
package app.fetch;

public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
