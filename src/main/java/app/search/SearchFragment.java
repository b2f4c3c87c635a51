/*
 * Runs a search by loading a fixed search page with the URL-encoded query through WebHost, and
 * passes each status callback to the UI thread. Clicking a result item opens a dialog of download
 * links. The dialog is built and shown first. Then an adapter is attached to its list, and a
 * second WebHost load of the item's title starts with a ContentFetchTask bound to that adapter.
 */
package app.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.click.ContentHelper;
import app.common.ListDialog;
import app.common.WebHost;
import app.listener.OnItemClickListener;
import browser.CancelPermissionListener;
import app.web.StatusListener;

public class SearchFragment extends BaseFragment {
    @Override
    public final void startSearch(String query) {
        super.startSearch(query);
        // search page URL followed by the query
        WebHost.open(androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书看书读书听书看书看书看书读书看书("https://annas-archive.org/search?q=",
                Uri.encode(query)), new StatusListener() {
            @Override
            public final void notifyStatus(int statusCode, String message) {
                // getActivity() is null once the fragment is detached, and the callback may arrive
                // after that, so the status is then dropped.
                if (SearchFragment.this.getActivity() != null) {
                    SearchFragment.this.getActivity().runOnUiThread(new CancelPermissionListener(SearchFragment.this, statusCode, message, 2));
                }
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new AboutListAdapter(1);
        adapter.setOnItemChildClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(int position, View view, BaseQuickAdapter listAdapter) {
                // The cast assumes every entry in this adapter's data is a ContentHelper.
                ContentHelper item = (ContentHelper) listAdapter.getData().get(position);
                // A fresh layout and list are built on every click, so each dialog gets its own
                // adapter.
                View createListLayout = createListLayout();
                final RecyclerView list = createListLayout.findViewById(R.id.list);
                ListDialog dialog = new ListDialog(SearchFragment.this.getContext());
                dialog.init();
                dialog.setTitle("下载链接");
                dialog.contentLayout.addView(createListLayout);
                dialog.setButton("关闭", null);
                dialog.show();

                final LinkItemAdapter linkAdapter = new LinkItemAdapter();
                list.setLayoutManager(new LinearLayoutManager(SearchFragment.this.getContext()));
                list.setAdapter(linkAdapter);
                linkAdapter.refresh();
                // item.title is passed as the address to load, and the task is given linkAdapter,
                // which was attached and refreshed just above.
                WebHost.open(item.title, new ContentFetchTask(SearchFragment.this, linkAdapter));
                linkAdapter.setOnItemChildClickListener(new CircleCropTransform(SearchFragment.this));
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
