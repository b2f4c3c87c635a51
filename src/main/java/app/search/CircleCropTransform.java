package app.search;

import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.click.ContentHelper;

public final class CircleCropTransform implements OnItemChildClickListener {

    public final SearchFragment fragment;

    public CircleCropTransform(SearchFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter listAdapter, View view, int i) {
      // Assumes each row's data is a ContentHelper. The fragment's context opens that row's link.
      WebViewActivity.open(fragment.getContext(), ((ContentHelper) listAdapter.getData().get(i)).data);
    }
  }
