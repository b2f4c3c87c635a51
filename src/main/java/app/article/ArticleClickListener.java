package app.article;

import dispatch.DispatchCallback;

/**
 * DispatchCallback under the name the daily-article page's request uses; `type` picks the screen
 * the reply goes to as there.
 */
public final class ArticleClickListener extends DispatchCallback {
    public ArticleClickListener(int type, Object host) {
        super(type, host);
    }
}
