package signatures;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Glide signatures of the cover images: part of the cache key, so covers loaded under one
 * signature are cached apart from the same address loaded under another.
 */
public final class CoverSignatures {
    public static final Key THIRD = new ObjectKey("cover-3");

    private CoverSignatures() {
    }
}
