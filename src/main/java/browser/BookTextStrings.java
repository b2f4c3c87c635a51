package browser;

import pages.WebPageFragment;

/**
 * The zhihu daily detail page as the story list sees it: in the two-pane layout a tapped story
 * (app.daily.adapter.BaseActivity) stores its url here and loads it into the WebView.
 */
public abstract class BookTextStrings extends WebPageFragment {
}
