/*
 * Glide decoder that wraps each File source in a BaseActivity resource, so the file itself is
 * handed on rather than decoded.
 */
package fileloader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class AboutListAdapter implements ResourceDecoder {
    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        // Width, height and options are ignored.
        return new BaseActivity((File) obj);
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        File file = (File) obj;
        return true;
    }
}
