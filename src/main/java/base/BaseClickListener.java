package base;

import app.click.ContentFetchTask;

/**
 * app.click.ContentFetchTask's click branches under the name the history-today page and the
 * picture screen create; `item` picks the branch as there.
 */
public final class BaseClickListener extends ContentFetchTask {
    public BaseClickListener(int item, Object host) {
        super(item, host);
    }
}
