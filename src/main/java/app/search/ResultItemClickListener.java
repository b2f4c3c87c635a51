package app.search;

import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;

import adapters.ResultAdapter;
import bookitem.BookHolder;
import listeners.OnItemClickListener;

public final class ResultItemClickListener
implements OnItemClickListener {
	public final CancelPermissionListener context;

	@Override
	public final void onItemClick(int position, View view1, ResultAdapter adapter) {
		String url = ((BookHolder) adapter.items.get(position)).url;
		WebViewActivity.open(this.context.getContext(), url);
	}

	public ResultItemClickListener(CancelPermissionListener context) {
		this.context = context;
	}
}
