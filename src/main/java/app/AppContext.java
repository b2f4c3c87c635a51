package app;

import com.book.kindle.R;

/**
 * Attribute arrays of the app's custom views.
 */
public final class AppContext {

    private AppContext() {
    }

    // The LabelView attributes, in the order of their indices in R.styleable.
    public static final int[] labelStyleable = R.styleable.LabelView;
}
