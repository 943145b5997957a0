package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * A Resource wrapper for a byte array or a File.
 */
public final class DataResource implements Resource {


    /**
     * Set only by the constructors: 0 for a byte array, 1 for a File. Every switch below treats
     * any value other than 0 as a File.
     */
    public final int kind;
    public final Object value;

    /**
     * Wraps a byte array.
     */
    public DataResource(byte[] bytes) {
        this.kind = 0;
        Preconditions.checkNotNull(bytes);
        this.value = bytes;
    }

    /**
     * Wraps a File object.
     */
    public DataResource(File file) {
        this.kind = 1;
        Preconditions.checkNotNull(file);
        this.value = file;
    }

    /**
     * Returns the contained object.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.value;
            default:
                return this.value;
        }
    }

    /**
     * Returns the byte count for an array, 1 for a file.
     */
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Byte count, so an empty array gives 0. A File always counts as 1, whatever its
                // length on disk.
                return ((byte[]) this.value).length;
            default:
                return 1;
        }
    }

    /**
     * Returns the class of the contained object.
     */
    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            default:
                // For a File this is the runtime class, which can be a subclass of File.
                return this.value.getClass();
        }
    }

    /**
     * This is a no-op for this simple wrapper class.
     */
    @Override
    public final void recycle() {
    }
}
