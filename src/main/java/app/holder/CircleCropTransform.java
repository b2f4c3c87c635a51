/*
 * Bundles a Glide Encoder with a value of the encoder's data type and the Options for encoding it,
 * in final fields.
 */
package app.holder;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public final class CircleCropTransform<DataType> {
    public final Encoder<DataType> link;
    public final DataType value;
    public final Options options;

    /**
     * Stores the three arguments as given, with no null checks.
     */
    public CircleCropTransform(Encoder<DataType> link, DataType value, Options options) {
        this.link = link;
        this.value = value;
        this.options = options;
    }
}
