/*
 * ResultListener for OneWordFragment that moves to the UI thread to stop the refresh spinner and
 * show the fetched text or a failure message.
 */
package news;

import app.news.OneWordFragment;
import http.ResultListener;

public final class SaoCallback implements ResultListener {

    public final OneWordFragment context;
    public SaoCallback(OneWordFragment context) {
        this.context = context;
    }

    @Override
    public final void onResult(final int code, final String text) {
        // getActivity is null once the fragment is detached, so the result is then dropped.
        if (context.getActivity() != null) {
            context.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    context.swipeRefresh.setRefreshing(false);
                    // Only code 200 counts as success; any other code shows fixed failure text.
                    if (code == 200) {
                        context.shContent.setText(text);
                    } else {
                        context.shContent.setText("获取失败....");
                    }
                }
            });
        }
    }
}
