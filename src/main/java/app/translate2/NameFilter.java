/*
 * FilenameFilter that accepts only entries whose name exactly equals the given name, using
 * case-sensitive comparison and ignoring the directory argument.
 */
package app.translate2;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    public final String expectedName;

    public NameFilter(String expectedName) {
        this.expectedName = expectedName;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.equals(this.expectedName);
    }
}
