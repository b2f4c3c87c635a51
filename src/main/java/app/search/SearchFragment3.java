/*
 * Search screen that posts the keyword to the site's search page and, when a result is tapped,
 * opens a dialog listing that book's download links. The tapped item's message URL gives a page
 * id, and that id forms the download-page request. BookHolder gets the response together with the
 * dialog's list adapter. LinkClickListener gets taps on the listed links.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.Adapter;

import app.books.ui.MultiTypeAdapter;
import app.click.ContentHelper;
import app.click.SearchFragment;
import utils.DialogBuilder;
import utils.http;
import utils.toast;
import ui.AcrosticFragment;

public class SearchFragment3
		extends SearchFragment {
	public final static int FIRST_PAGE = 0;

	public SearchFragment3() {
		super(new MultiTypeAdapter(2));
	}

	@Override
	public final void showSearching(String keyword) {
		super.showSearching(keyword);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("searchkey", keyword);
		// The keyword goes in the searchkey form field, and the response is handed to an
		// AcrosticFragment built with this fragment.
		http.post("https://www.ibiquta.net/search.html", params,
				new AcrosticFragment(5, this));
	}

	@Override
	public final void onItemClick(int position, View view1, Adapter adapter) {
		String url = ((ContentHelper) adapter.getData().get(position)).message;
		View dialogView = this.createListLayout();
		RecyclerView listView = (RecyclerView) dialogView.findViewById(R.id.list);
		DialogBuilder builder = new DialogBuilder(this.getContext());
		builder.init();
		builder.setTitle("下载链接");
		builder.content.addView(dialogView);
		builder.setNegativeButton("关闭", null);
		// The dialog is shown before any request is made, so its list starts empty and is filled
		// only through linkAdapter, which BookHolder receives.
		builder.show();
		LinkItemAdapter linkAdapter = new LinkItemAdapter();
		listView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		listView.setAdapter(linkAdapter);
		linkAdapter.load();
		// The download page id is the last path segment of the book's link
		Matcher matcher = Pattern.compile("down/.*?/(.*?)\\.html")
				.matcher(url);
		if (matcher.find()) {
			String link = androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://www.ibiquta.net/down/")
					.append(matcher.group(1)).append(".html")
					.toString();
			http.get(link, new BookHolder(this, linkAdapter));
		} else {
			// With no match no request is sent, so the dialog stays open with an empty list behind
			// this parse-error toast.
			toast.makeText(this.getContext(), "解析错误")
					.show();
		}

		linkAdapter.setOnItemChildClickListener(new LinkClickListener(this));
	}

	@Override
	public final void loadData() {
	}

}
