package app.text;

import app.click.ContentHelper;

/**
 * A wallpaper row of app.ui.settings.MultiTypeAdapter under the name its binding uses: cover is
 * the picture shown on the card, read from the row's ContentHelper (its data) when it is bound.
 */
public final class KeyValueEntry {
    public final String cover;

    public KeyValueEntry(ContentHelper row) {
        this.cover = row.data;
    }
}
