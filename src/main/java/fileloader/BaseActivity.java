package fileloader;

import java.io.File;

import util.FileChecks;

import holder.BookHolder;

public final class BaseActivity implements BookHolder {
    public final Object item;


    public BaseActivity(File file) {
        FileChecks.checkNotNull(file);
        this.item = file;
    }

    @Override
    public final Object get() {
        return item;
    }

    @Override
    public final Class<File> getDataClass() {
        // Reports the runtime class of the held file, so a File subclass reports itself.
        return (Class<File>)item.getClass();
    }

    /**
     * Nothing to free; the holder only keeps a reference to the file.
     */
    @Override
    public final void release() {
        // Do nothing.
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
