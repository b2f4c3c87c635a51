/*
 * Hosts a full-size WebView built in code, loads the page named by the "url" argument once the
 * view exists, and hands each page's title and address to the host activity through report. Two
 * callbacks feed report: the page-finished callback sends the title known at that point with the
 * loaded URL, and the title callback sends a title as soon as one arrives with the view's current
 * URL, so the host can hear about one page more than once. The WebView lives from onCreateView
 * until onDestroyView destroys it.
 */
package web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import callback.WebHost;

/**
 * Shows the "url" argument in a WebView. Page title and URL are reported to the host activity when
 * it implements WebHost.
 */
public class WebFragment extends Fragment {

    public WebView webView;
    public String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments bundle or no "url" key, url stays null and the load below is skipped,
        // leaving a blank view.
        url = getArguments() == null ? null : getArguments().getString("url");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Local pages (games in the assets) load their own scripts and files.
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                report(view.getTitle(), pageUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                report(title, view.getUrl());
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public final void report(String title, String pageUrl) {
        // Checked on every call: a detached fragment has a null activity, which fails instanceof,
        // and an activity without WebHost is skipped too, so the info is dropped in both cases.
        if (getActivity() instanceof WebHost) {
            ((WebHost) getActivity()).setPageInfo(title, pageUrl);
        }
    }

    @Override
    public void onDestroyView() {
        // The view is destroyed before super, while the fragment still holds it; the field keeps
        // pointing at the destroyed view until the next onCreateView replaces it.
        webView.destroy();
        super.onDestroyView();
    }
}
