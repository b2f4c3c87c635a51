/*
 * A click listener captures a holder, an adapter and a list position at construction. On click it
 * reads the adapter's data entry at that position and opens WebViewActivity with its title, using
 * the holder's context.
 */
package app.ui.settings;

import android.view.View;

import app.click.ContentHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.book.kindle.ui.activitys.WebViewActivity;

public final class SaoCallback
        implements View.OnClickListener {
  public final BookHolder item;

  public final BaseQuickAdapter adapter;

  public final int index;

  /**
   * The position is fixed here, so later changes to the adapter's list shift which entry is read.
   */
  public SaoCallback(BookHolder bookHolder, BaseQuickAdapter adapter, int position) {
    this.item = bookHolder;
    this.adapter = adapter;
    this.index = position;
  }

  @Override
  public final void onClick(View v) {

    BookHolder bookHolder = this.item;
    BaseQuickAdapter adapter = this.adapter;
    int i = this.index;
    // Throws ClassCastException if that entry is not a ContentHelper.
    WebViewActivity.open(
            bookHolder.context.getContext(), (
                    (ContentHelper) adapter.getData().get(i)).title);
  }
}
