package app.holder;

import app.config.Config;

/**
 * Groups a link with its value and options; fields are set once, never null-checked.
 */
public final class CircleCropTransform<DataType> {
    public final Config.Link<DataType> link;
    public final DataType value;
    public final Config.Options options;

    public CircleCropTransform(Config.Link<DataType> link, DataType value, Config.Options options) {
        this.link = link;
        this.value = value;
        this.options = options;
    }
}
