/*
 * Turns an HTTP reply into a numbered list in a fragment's titleView. On a 200 response it parses
 * the JSON body, walks its "data" array and joins the entries into one string, all on the
 * activity's UI thread.
 */
package app.news;

import net.HttpCallback;
import pages.ActionDismissClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AboutListFragment implements HttpCallback {
    public final ActionDismissClickListener context;

    public AboutListFragment(ActionDismissClickListener fragment) {
        this.context = fragment;
    }

    @Override
    public final void onResponse(int code, String body) {
        // With no attached activity there is no UI thread to post to, so the response is dropped.
        if (this.context.getActivity() != null) {
            this.context.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Non-200 codes leave the title text as it was.
                    if (code == 200) {
                        try {
                            JSONObject object = new JSONObject(body);
                            JSONArray jsonArray = object.getJSONArray("data");
                            // Throws if "imgUrl" is missing; the value itself is unused
                            object.getString("imgUrl");
                            String message = "";
                            for (int i = 0; i < jsonArray.length(); i ++) {
                                // Numbering starts at 1 and each entry ends with a blank line, so
                                // data ["a","b"] gives "1: a\n\n2: b\n\n".
                                message += (i + 1) + ": " + jsonArray.get(i) + "\n\n";
                            }

                            AboutListFragment.this.context.titleView.setText(message);
                        } catch (JSONException e) {
                            // Bad JSON or a missing key is only logged, and the old text stays.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
