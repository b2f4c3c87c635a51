package app.util;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Shared Glide settings of the card lists.
 */
public final class BookTextStrings {
    /** Wallpaper covers fill their card, cropped around the centre. */
    public static final CenterCrop CARD_TRANSFORM = new CenterCrop();
}
