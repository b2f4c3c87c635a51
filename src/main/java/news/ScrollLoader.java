package news;

import com.book.kindle.ui.tools.fragments.ShuDanFragment;

import app.news.BaseFragment;

/**
 * The load-more scroll listener under the name ShuDanFragment uses; it works exactly as
 * app.news.BaseFragment (the next page once the list can scroll no further).
 */
public class ScrollLoader extends BaseFragment {

    public ScrollLoader(ShuDanFragment shuDanFragment) {
        super(shuDanFragment);
    }
}
