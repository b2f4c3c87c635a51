package news;

import app.click.BaseRefreshFragment;

/**
 * A list page loaded page by page: setPage loads the given page into the list. page holds the
 * page last asked for.
 */
public abstract class Pager extends BaseRefreshFragment {

    public Pager(int layout, String baseUrl) {
        super(layout, baseUrl);
    }

    public abstract void setPage(int page);
}
