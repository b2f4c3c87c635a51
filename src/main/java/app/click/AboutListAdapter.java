package app.click;

import java.util.ArrayList;

/**
 * The list holds each activity until its onDestroy removes it.
 */
public final class AboutListAdapter {

    // Activities that are currently alive; maintained by BaseActivity.
    public static ArrayList context = new ArrayList();
}
