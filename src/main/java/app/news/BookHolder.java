/*
 * Shows a network result in OneWordFragment: on the UI thread it stops the refresh spinner, then
 * displays data.comment from a 200 JSON body, or a failure message.
 */
package app.news;

import app.network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class BookHolder implements ResponseCallback {
    public final OneWordFragment context;

    @Override
    public final void onResponse(final int i, final String str) {
        // Without an activity the response is dropped and the spinner is left running.
        if (context.getActivity() != null) {
            context.getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    context.swipeRefresh.setRefreshing(false);
                    // Non-200 codes get the fetch-failure text; malformed JSON in a 200 body gets
                    // the parse-failure text.
                    if (i == 200) {
                        try {
                            context.contentView.setText(new JSONObject(str).getJSONObject("data").getString("comment"));
                            return;
                        } catch (JSONException unused) {
                            context.contentView.setText("解析数据失败....");
                            return;
                        }
                    }
                    context.contentView.setText("获取失败....");
                }
            });
        }
    }

    public BookHolder(OneWordFragment commentFragment) {
        context = commentFragment;
    }
}
