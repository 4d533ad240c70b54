/*
 * Resource around a File that is checked against null at construction. get() hands back that same
 * File, recycle does nothing, and getResourceClass reports the runtime class of the stored
 * instance.
 */
package app.glide.file;

import androidx.annotation.NonNull;

import app.checks.Preconditions;

import java.io.File;

import app.engine.Resource;

public final class FileResource implements Resource {
    public final File file;

    public FileResource(File file) {
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public void recycle() {}

    @NonNull
    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @NonNull
    @Override
    public Object get() {
        return file;
    }

    @Override
    public int getSize() {
        // Counts each file as one unit, whatever its length on disk.
        return 1;
    }
}
