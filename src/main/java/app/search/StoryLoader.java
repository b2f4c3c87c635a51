/*
 * Turns one response, a status code plus a JSON body, into UI updates on a fragment, as a Runnable
 * whose item value picks one of three handlers. The constructor only stores its five inputs, and
 * run() casts the fragment and tag to the types the chosen handler expects. Item 0 fills and shows
 * a choice dialog whose two buttons both receive the same parsed JSON. Item 1 writes a title and
 * joined HTML text into two views. Any other item adds stories to a list, builds a banner from it
 * and notifies threads waiting on that banner.
 */
package app.search;

import android.text.Html;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;


import androidx.fragment.app.Fragment;

import app.click.ContentHelper;
import app.news.BannerFragment;
import app.news.BannerHolderCreator;
import app.news.AcrosticFragment;
import widget.ToastUtil;
import app.util.DisplayUtils;
import logging.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoryLoader implements Runnable {

    // Selects which response handler run() performs
    public final int item;
    public final Fragment fragment;
    /**
     * Only 200 is treated as success; every other value takes the chosen handler's failure path.
     */
    public final int code;
    /**
     * Parsed as a JSON object by each handler, and a parse error is caught inside run().
     */
    public final String body;
    public final Object tag;

    /**
     * For item 0 the fragment must be a HostActivity and the tag a HitokotoCallback. For item 1
     * they must be an AcrosticFragment (app.news) and a String title. For any other item they must be a
     * BannerFragment and a List. A mismatch throws ClassCastException in run().
     */
    public StoryLoader(final Fragment fragment, final int code, final String body, final Object tag, final int item) {
        this.item = item;

        this.fragment = fragment;
        this.code = code;
        this.body = body;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (item) {
            case 0: {
                HostActivity activity = (HostActivity) fragment;
                int code = this.code;
                String body = this.body;
                final HitokotoCallback dialogIpfs = (HitokotoCallback) tag;
                // On a non-200 code the dialog is dismissed after the toast, while a body that
                // fails to parse only raises a toast.
                if (code == 200) {
                    try {
                        JSONObject jsonBody = new JSONObject(body);
                        dialogIpfs.setTitle("选者你的下载方式");
                        dialogIpfs.dialog.setCancelable(true);
                        dialogIpfs.setMessage("IPFS说明:下载速度和实际可用性不能确定，可能出现各种错误、下载缓慢等。如遇以上情况，请多试几个服务器。\n\n秒传说明:百度网盘秒传链接 转存/生成/转换,需要登录百度网盘,然后获取bdstoken,填入bdstoken后即可保存资源到云盘");

                        // Both button handlers get the same activity and the same parsed object,
                        // so the button pressed only decides which handler reads it.
                        dialogIpfs.setPositiveButton(
                                "IPFS",
                                new ItemClickHolder(activity, jsonBody));
                        dialogIpfs.setNegativeButton(
                                "妙传",
                                new TopHubFragment(activity, jsonBody));
                        dialogIpfs.show();
                    } catch (Exception e) {
                        ToastUtil.makeText(activity.看书看书聚书看书读书看书(), "加载错误").show();
                    }
                } else {
                    ToastUtil.makeText(activity.看书看书聚书看书读书看书(), "加载失败").show();
                    dialogIpfs.dialog.dismiss();
                }
                return;
            }
            case 1: {
                AcrosticFragment holder = (AcrosticFragment) fragment;
                int code = this.code;
                String body = this.body;
                String title = (String) tag;
                if (code == 200) {
                    try {
                        JSONObject jsonBody = new JSONObject(body);

                        final String status = jsonBody.getString("status");
                        // Any other status shows the body's "msg" string; a missing "msg" throws
                        // and is only logged.
                        if (status.equals("success")) {
                            final JSONArray lists = jsonBody.getJSONArray("lists");
                            final StringBuilder mags = new StringBuilder();
                            for(int i=0; i<lists.length(); i++) {
                                // The cast throws ClassCastException for a non-string entry, which
                                // the catch logs before either view is set; for ["<b>a</b>", "b"]
                                // the joined text is "<b>a</b>b".
                                mags.append((String) lists.get(i));
                            }
                            holder.titleView.setText(title);
                            holder.timeView.setText(Html.fromHtml(mags.toString())); // entries are joined and shown as HTML
                        } else {
                            ToastUtil.makeText(holder.getContext(), jsonBody.getString("msg")).show();
                        }

                    } catch (Exception e) {
                        LogUtil.log(e.toString());
                    }
                } else {
                    LogUtil.log("no 200");
                }
                return;
            }
            // Any item other than 0 or 1, negative values included, lands here.
            default: {
                BannerFragment activity = (BannerFragment) fragment;
                int code = this.code;
                String body = this.body;
                List list = (List) tag;

                if (code == 200) {
                    try {
                        JSONObject jsonBody = new JSONObject(body);
                        JSONArray stories = jsonBody.getJSONArray("stories");
                        for(int i=0; i<stories.length(); i++) {
                            JSONObject story = (JSONObject) stories.get(i);
                            JSONArray images = story.getJSONArray("images");
                            // Only the first image of each story is used; an empty images array
                            // throws JSONException, which ends the loop, keeps the stories already
                            // added and skips the notify below.
                            String imageUrl = images.getString(0);
                            list.add(new ContentHelper(
                                    story.getString("title"),
                                    story.getString("hint"),
                                    story.getString("url"),
                                    imageUrl
                            ));
                            // These settings and create() sit inside the loop and run once per
                            // story, so with three stories the banner is created three times, each
                            // from the list as it has grown so far.
                            activity.bannerPager.setIndicatorSlideMode(3);
                            activity.bannerPager.setIndicatorGravity(4);
                            activity.bannerPager.setHolderCreator(new BannerHolderCreator());
                            activity.bannerPager.setIndicatorStyle(4);
                            activity.bannerPager.setIndicatorSliderGap(DisplayUtils.dpToPx(4.0F));
                            activity.bannerPager.setInterval(4000);
                            activity.bannerPager.setIndicatorSliderColor(0xFF718096, 0xFFFFFFFF);

                            activity.bannerPager.create(list);
                        }
                        // Wakes one thread blocked in wait() on the bannerPager monitor; this runs
                        // even when stories is empty, but not on a non-200 code or a parse
                        // failure.
                        synchronized (activity.bannerPager) {
                            activity.bannerPager.notify();
                        }

                    } catch (Exception e) {
                        // a malformed response leaves the banner as it is
                    }
                }
                return;
            }
        }
    }

}
