package pages;

import web.WebFragment;

/**
 * A web page screen that can be reloaded at its stored url (ui.AcrosticFragment's default refresh
 * branch). The WebView and the url are web.WebFragment's.
 */
public abstract class WebPageFragment extends WebFragment {
}
