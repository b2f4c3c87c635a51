/*
 * Routes three kinds of callback (a network or task result, a tab setup request and a
 * pull-to-refresh) to whichever screen object was handed in, using an integer tag to decide what
 * that object is. Each method switches on the tag, casts the stored object to the matching class
 * and then either posts a parsing or fetching task onto the UI thread or resets the screen's list
 * state and reloads it. The tag and the object are fixed at construction and never change.
 */
package ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import listener.ResultListener;
import net.HttpHelper;
import pages.CatalogFragment;
import pages.ContentFragment;
import pages.PagedListFragment;
import pages.ReloadingListFragment;
import pages.ResettingListFragment;
import browser.BrowserActivity;
import app.ui.settings.BingWallpaperFragment;
import pages.WebPageFragment;
import app.book.parse.BookParseTask;
import app.search.JuappSearchFragment;
import app.search.SearchFragment3;
import app.book.task.BookFetchTask;
import app.ui.settings.HitokotoCallback;
import task.ResponseCallback;

/**
 * The tag and the object must be created as a matching pair, because each branch casts the object
 * blindly and a mismatched pair throws ClassCastException when the callback fires.
 */
public class AcrosticFragment implements ResultListener, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Plain integer tag that picks a switch branch; it is not an Android Context.
     */
    public final int context;
    public final Object data;

    public AcrosticFragment(int context, Object data) {
        this.context = context;
        this.data = data;
    }

    /**
     * A result is posted only while the fragment is still attached (getActivity() non-null);
     * otherwise it is dropped without notice. Tags 0 and 4 hand the content to BookParseTask
     * without resultCode, and the final int differs in each branch (1, 3, 4, 5, 6).
     */
    @Override
    public final void onResult(int resultCode, String content) {
        switch (this.context) {
            case 0:
                Fragment bingWallpaperFragment = (BingWallpaperFragment) this.data;
                if (bingWallpaperFragment.getActivity() != null) {
                    bingWallpaperFragment.getActivity().runOnUiThread(new BookParseTask(bingWallpaperFragment, content, 1));
                    return;
                }
                return;
            case 4:
                Fragment bookSearchFragment = (JuappSearchFragment) this.data;
                if (bookSearchFragment.getActivity() != null) {
                    bookSearchFragment.getActivity().runOnUiThread(new BookParseTask(bookSearchFragment, content, 3));
                    return;
                }
                return;
            case 5:
                Fragment searchFragment3 = (SearchFragment3) this.data;
                if (searchFragment3.getActivity() != null) {
                    searchFragment3.getActivity().runOnUiThread(new BookFetchTask(searchFragment3, resultCode, content, 4));
                    return;
                }
                return;
            case 7:
                Fragment contentFragment = (ContentFragment) this.data;
                int defaultType = ContentFragment.DEFAULT_TYPE;
                if (contentFragment.getActivity() != null) {
                    contentFragment.getActivity().runOnUiThread(new BookFetchTask(contentFragment, resultCode, content, 5));
                    return;
                }
                return;
            // Any tag other than 0, 4, 5 or 7 ends up here, so the object must then be a
            // CatalogFragment.
            default:
                Fragment catalogFragment = (CatalogFragment) this.data;
                int defaultSource = CatalogFragment.DEFAULT_SOURCE;
                if (catalogFragment.getActivity() != null) {
                    catalogFragment.getActivity().runOnUiThread(new BookFetchTask(catalogFragment, resultCode, content, 6));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Here the object is a list of tab titles indexed by tab position; a position beyond its
        // size throws.
        List list = (List) this.data;
        CharSequence charSequence = (CharSequence) list.get(position);
        // An existing content description is kept, and an empty title never replaces it.
        if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(charSequence)) {
            tab.view.setContentDescription(charSequence);
        }
        // setText also redraws the tab through its view.
        tab.setText(charSequence);
    }

    /**
     * Handles tags 1, 2, 6, 9 and 10, and treats every other tag as a web page reload.
     */
    @Override
    public final void onRefresh() {
        switch (this.context) {
            case 1:
                HitokotoCallback bookListFragment = (HitokotoCallback) this.data;
                // Old items and the pending quote are cleared first, so the reload of page 0 does
                // not add onto stale rows.
                bookListFragment.adapter.clearItems();
                bookListFragment.pendingQuote = 0;
                bookListFragment.loadPage(0);
                return;
            case 2:
                BrowserActivity browserActivity = (BrowserActivity) this.data;
                browserActivity.adapter.clearItems();
                // The spinner is turned on by hand because the reply comes back later through
                // ResponseCallback.
                browserActivity.swipeRefreshLayout.setRefreshing(true);
                HttpHelper.get("https://book.douban.com/tag/?view=type&icn=index-sorttags-all", new ResponseCallback(1, browserActivity));
                return;
            case 6:
                PagedListFragment pagedListFragment = (PagedListFragment) this.data;
                // The list is cleared and the page counter set back before page 0 is requested
                // again.
                pagedListFragment.titleView.setList(null);
                pagedListFragment.page = 0;
                pagedListFragment.loadPage(0);
                return;
            case 9:
                ReloadingListFragment reloadingListFragment = (ReloadingListFragment) this.data;
                int defaultPage = ReloadingListFragment.DEFAULT_PAGE;
                // reloads the current page without resetting it
                reloadingListFragment.search(reloadingListFragment.keyword);
                return;
            case 10:
                ResettingListFragment resettingListFragment = (ResettingListFragment) this.data;
                int startIndex = ResettingListFragment.START_INDEX;
                // The page is reset first because the next line reads it back, so this always
                // loads page 0.
                resettingListFragment.page = 0;
                resettingListFragment.titleView.setList(null);
                resettingListFragment.loadPage(resettingListFragment.page);
                return;
            default:
                WebPageFragment webPageFragment = (WebPageFragment) this.data;
                // Reloads whatever URL the fragment has stored in its url field.
                webPageFragment.webView.loadUrl(webPageFragment.url);
                return;
        }
    }
}
