/*
 * Glide decoder that wraps a File source in a DataResource without reading the file, and whose
 * handles returns true for any File.
 */
package app.image.file;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import app.resource.DataResource;

import java.io.File;

public final class FileModelLoader implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        // The cast throws ClassCastException if the source is not a File; width, height and
        // options are ignored.
        File file = (File) source;
        return new DataResource(file);
    }

    @Override
    public final boolean handles(Object source, Options options) {
        File file = (File) source;
        return true;
    }
}
