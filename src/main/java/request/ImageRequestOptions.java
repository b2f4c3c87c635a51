package request;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options. Unlike RequestOptions, every chained call returns this type, so a chain
 * can be stored in an ImageRequestOptions variable; RequestBuilder.apply takes it as it is.
 */
public final class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {
}
