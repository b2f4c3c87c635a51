/*
 * Handles the HTTP reply for a OneWordFragment, switching to the UI thread before it touches any
 * view. A status of 200 means the body is parsed as a JSON quote. Its text, source, type label and
 * author then fill the fragment's views. Any other status shows a failure message and hides the
 * source, type and author rows. The refresh spinner is stopped first in both cases.
 */
package app.news;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import android.view.View;

import app.net.HttpClient;

public final class HitokotoCallback implements HttpClient.Callback {
    public final OneWordFragment context;

    public HitokotoCallback(OneWordFragment context) {
        this.context = context;
    }

    @Override
    public final void dispatchResult(final int item, final String host) {
        // When the fragment has no activity, the reply is dropped and nothing is posted, so no
        // views are touched.
        if (context.getActivity() != null)
        context.getActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                context.swipeRefresh.setRefreshing(false);
                // item is used as the status code and host as the response body. Only exactly 200
                // counts as success.
                if (item == 200) {
                    try {
                        JSONObject json = new JSONObject(host);

                        // getString throws JSONException if any of these four keys is missing.
                        // That stops the update before any view changes, leaving only the spinner
                        // turned off.
                        String hitokoto = json.getString("hitokoto");
                        String from = json.getString("from");
                        String fromWho = json.getString("from_who");
                        String type = json.getString("type");

                        // 唯一值对应的类型
                        HashMap<String, String> typeNames = new HashMap<String, String>();
                        // Each one-letter type code maps to a display label; for example, type "d"
                        // is shown as 文学. get returns null for any code not listed here.
                        typeNames.put("a", "动画");
                        typeNames.put("b", "漫画");
                        typeNames.put("c", "游戏");
                        typeNames.put("d", "文学");
                        typeNames.put("e", "原创");
                        typeNames.put("f", "来自网络");
                        typeNames.put("g", "其他");
                        typeNames.put("h", "影视");
                        typeNames.put("i", "诗词");
                        typeNames.put("j", "网易云");
                        typeNames.put("k", "哲学");
                        typeNames.put("l", "抖机灵");

                        context.refreshLayout.setVisibility(View.VISIBLE);
                        context.htFrom.setText(from);
                        context.htContent.setText(hitokoto);
                        context.htFromCard.setVisibility(View.VISIBLE);
                        context.timeView.setVisibility(View.VISIBLE);
                        context.timeView.setText(typeNames.get(type));
                        // The author row is hidden when from_who reads as the text "null", which
                        // is how org.json getString returns a JSON null. Otherwise the author is
                        // written into the fragment's coverView.
                        if ("null".equals(fromWho)) {
                            context.pendingQuote.setVisibility(View.GONE);
                        } else {
                            context.pendingQuote.setVisibility(View.VISIBLE);
                            context.coverView.setText(fromWho);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure, only the content text changes. The source, type and author rows
                    // are hidden so stale values from an earlier success are not shown.
                    context.htContent.setText("获取失败....");
                    context.pendingQuote.setVisibility(View.GONE);
                    context.refreshLayout.setVisibility(View.GONE);
                    context.timeView.setVisibility(View.GONE);
                }
            }
        });
    }
}
