package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options used by the card pages.
 */
public final class ImageOptions {
    public static RequestOptions circleCrop() {
        return RequestOptions.circleCropTransform();
    }
}
