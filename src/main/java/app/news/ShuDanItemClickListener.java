package app.news;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.click.ContentHelper;

import com.book.kindle.R;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;
import com.book.kindle.ui.tools.fragments.ShuDanFragment;
import com.book.kindle.ui.tools.fragments.ShuDanRightFragment;

/**
 * 书单点击事件
 */
public final class ShuDanItemClickListener implements OnItemChildClickListener {
    public final ShuDanFragment fragment;

    public ShuDanItemClickListener(ShuDanFragment shuDanFragment) {
        this.fragment = shuDanFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> shuDanHolder, View view, int i) {
        // In book-list mode the detail pane is the fragment FragmentRootActivity put beside this
        // one, found by the book_list string as its tag, and it is updated in place.
        if (this.fragment.quiet_flag) {
            ((ShuDanRightFragment) this.fragment.getParentFragmentManager().findFragmentByTag(this.fragment.getResources().getString(R.string.book_list))).setBook(((ContentHelper) shuDanHolder.getData().get(i)).item);
        } else {
            // Otherwise a separate activity opens and receives the same string and the clicked
            // item's SRC_ARTICLE.
            FragmentRootRightActivity.start(this.fragment.getContext(), this.fragment.getResources().getString(R.string.book_list), ((ContentHelper) shuDanHolder.getData().get(i)).item);
        }
    }
}
