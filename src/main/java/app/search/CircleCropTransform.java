package app.search;

import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.click.ContentHelper;
import app.listener.OnItemClickListener;

public final class CircleCropTransform implements OnItemClickListener {

    public final SearchFragment fragment;

    public CircleCropTransform(SearchFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int i, View view, BaseQuickAdapter listAdapter) {
      // Assumes each row's data is a ContentHelper. The fragment's context opens that row's link.
      WebViewActivity.open(fragment.getContext(), ((ContentHelper) listAdapter.getData().get(i)).data);
    }
  }
