package fragments;

/**
 * The Dedao resources page under the name DedaoActivity opens it by; all of its work is
 * app.news.BannerFragment's.
 */
public class BannerFragment extends app.news.BannerFragment {
}
