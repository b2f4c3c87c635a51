package app.tools;

import app.news.OneWordFragment;

/**
 * The one-word page (app.news.OneWordFragment) under the name its djt card's refresh label casts
 * its host to; it adds only the page index the label reads.
 */
public class HostActivity extends OneWordFragment {
    public static final int DEFAULT_INDEX = 0;
}
