/*
 * Fills a OneWordFragment music card from an HTTP reply on the UI thread. It first stops the
 * pull-to-refresh spinner. On a 200 response it reads the "data" object, loads the picture and a
 * circle-cropped avatar with Glide, and sets the name, author and comment texts. Other codes show
 * a failure message, and parse errors are only logged.
 */
package app.news;

import com.bumptech.glide.Glide;

import image.ImageOptions;

import net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class HubListFragment implements HttpCallback {
    public final OneWordFragment context;

    public HubListFragment(OneWordFragment fragment) {
        this.context = fragment;
    }

    @Override
    public final void onResponse(int code, String body) {
        if (this.context.getActivity() != null) {
            this.context.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The spinner stops before the status code is checked, so it ends even when
                    // the request or parsing fails.
                    HubListFragment.this.context.swipeRefresh.setRefreshing(false);
                    if (code == 200) {
                        try {
                            // All six keys are read before any view changes, so one missing key
                            // leaves the whole card unchanged.
                            JSONObject object = new JSONObject(body).getJSONObject("data");
                            String content = object.getString("content");
                            String auther = object.getString("auther");
                            String avatarUrl = object.getString("avatarUrl");
                            String picUrl = object.getString("picUrl");
                            String name = object.getString("name");
                            // Throws if "mp3url" is missing; the value itself is unused
                            object.getString("mp3url");
                            Glide.with(HubListFragment.this.context.getContext()).load(picUrl).into(HubListFragment.this.context.musicImage);
                            Glide.with(HubListFragment.this.context.getContext()).load(avatarUrl).apply(ImageOptions.circleCrop()).into(HubListFragment.this.context.musicAuthorImage);
                            HubListFragment.this.context.musicName.setText("歌名: "+name);
                            HubListFragment.this.context.musicAuthor.setText(auther);
                            HubListFragment.this.context.musicContent.setText("热评: "+content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A 200 reply with bad JSON never reaches this message and keeps the old
                        // content.
                        HubListFragment.this.context.musicContent.setText("获取失败....");
                    }
                }
            });
        }
    }
}
