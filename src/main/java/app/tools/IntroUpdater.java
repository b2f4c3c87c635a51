package app.tools;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Base of the daily-article page (app.news.TodayOneWordFragment): it holds the page's floating
 * button, which the button's click listener and the scroll listener shrink and extend.
 */
public abstract class IntroUpdater extends Fragment {

    /**
     * Static so ScrollChangeListener can reach it without a fragment reference; each new view
     * replaces it.
     */
    public static ExtendedFloatingActionButton fab;
}
