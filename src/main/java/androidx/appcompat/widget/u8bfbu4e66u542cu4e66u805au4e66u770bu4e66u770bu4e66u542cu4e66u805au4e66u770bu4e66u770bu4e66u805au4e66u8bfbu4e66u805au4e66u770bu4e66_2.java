package androidx.appcompat.widget;

import android.webkit.WebView;

/**
 * UI-thread task posted by the search page client (app.search.AcrosticFragment) when the page
 * requests a google address: kind 2 stops loading the WebView, so a request that never answers
 * does not hold back onPageFinished.
 */
public final class u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u8bfbu4e66u805au4e66u770bu4e66_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u8bfbu4e66u805au4e66u770bu4e66_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
            default:
                ((WebView) target).stopLoading();
                break;
        }
    }
}
