/*
 * Glide Resource holding a non-null File: get returns that same file, recycle frees nothing, and
 * Glide's cache is told its size is 1.
 */
package fileloader;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class BaseActivity implements Resource {
    public final Object item;


    public BaseActivity(File file) {
        Preconditions.checkNotNull(file);
        this.item = file;
    }

    @Override
    public final Object get() {
        return item;
    }

    @Override
    public final Class<File> getResourceClass() {
        // Returns the runtime class of the held object, which is File or a subclass.
        return (Class<File>)item.getClass();
    }

    @Override
    public final void recycle() {
        // Do nothing.
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
