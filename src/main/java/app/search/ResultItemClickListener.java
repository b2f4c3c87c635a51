/*
 * Opens the URL held in a tapped row's ContentHelper in WebViewActivity. The fragment passed at
 * construction supplies the context.
 */
package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.book.kindle.ui.activitys.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.click.ContentHelper;

public final class ResultItemClickListener
implements OnItemChildClickListener {
	public final Fragment context;

	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view1, int position) {
		// Casts the row item at position to ContentHelper and reads its data field as the page
		// URL.
		String url = ((ContentHelper) adapter.getData().get(position)).data;
		WebViewActivity.open(this.context.getContext(), url);
	}

	public ResultItemClickListener(Fragment context) {
		this.context = context;
	}
}
