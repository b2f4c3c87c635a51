package fileloader;

import java.io.File;

import decoder.IntroUpdater;
import decoder.SearchFragment;

import holder.BookHolder;

public final class AboutListAdapter implements IntroUpdater {
    @Override
    public final BookHolder create(Object obj, int i, int i2, SearchFragment searchFragment) {
        // Wraps the object in a File holder; the cast throws ClassCastException if obj is not a
        // File.
        return new BaseActivity((File) obj);
    }

    @Override
    public final boolean canHandle(Object obj, SearchFragment searchFragment) {
        // Every object is accepted; the cast is the only thing that can reject one.
        File file = (File) obj;
        return true;
    }
}
