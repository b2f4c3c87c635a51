package androidx.emoji2.text;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's background job for the cache settings row: kind 1 clears Glide's disk cache for the
 * given context. Glide requires this to run off the main thread, so callers start it on a new
 * thread.
 */
public final class u770bu4e66u770bu4e66u542cu4e66u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u8bfbu4e66 implements Runnable {
    public final int kind;
    public final Object data;

    public u770bu4e66u770bu4e66u542cu4e66u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u8bfbu4e66(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            Glide.get((Context) data).clearDiskCache();
        }
    }
}
