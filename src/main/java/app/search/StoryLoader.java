package app.search;

import android.text.Html;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import androidx.fragment.app.u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u805au4e66u8bfbu4e66u542cu4e66u770bu4e66_2;

import logging.LogUtil;
import model.Story;
import ui.BannerHolderCreator;
import ui.LinkListFragment;
import ui.StoriesFragment;
import util.DensityUtils;
import widget.MessageDialog;
import widget.ToastUtil;
import u8bfbu4e66u770bu4e66u8bfbu4e66u805au4e66u542cu4e66u770bu4e66u805au4e66u770bu4e66.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoryLoader implements Runnable {

    // Selects which response handler run() performs
    public final int item;
    public final u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u805au4e66u8bfbu4e66u542cu4e66u770bu4e66_2 fragment;
    public final int code;
    public final String body;
    public final Object tag;

    /**
     * For item 0 the fragment must be a DownloadFragment and the tag a MessageDialog. For item 1
     * they must be a LinkListFragment and a String title. For any other item they must be a
     * StoriesFragment and a List. A mismatch throws ClassCastException in run().
     */
    public StoryLoader(final u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u805au4e66u8bfbu4e66u542cu4e66u770bu4e66_2 fragment, final int code, final String body, final Object tag, final int item) {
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
                DownloadFragment activity = (DownloadFragment) fragment;
                int code = this.code;
                String body = this.body;
                final MessageDialog dialogIpfs = (MessageDialog) tag;
                if (code == 200) {
                    try {
                        // A body that is not a JSON object throws here. That shows the load-error
                        // toast and leaves the dialog neither reconfigured nor dismissed.
                        JSONObject jsonBody = new JSONObject(body);
                        dialogIpfs.setTitle("选者你的下载方式");
                        dialogIpfs.dialog.setCancelable(true);
                        dialogIpfs.setMessage("IPFS说明:下载速度和实际可用性不能确定，可能出现各种错误、下载缓慢等。如遇以上情况，请多试几个服务器。\n\n秒传说明:百度网盘秒传链接 转存/生成/转换,需要登录百度网盘,然后获取bdstoken,填入bdstoken后即可保存资源到云盘");

                        // Both choices get the same parsed body.
                        dialogIpfs.setPositiveButton(
                                "IPFS",
                                new IpfsClickListener(activity, jsonBody));
                        dialogIpfs.setNegativeButton(
                                "妙传",
                                new RapidTransferClickListener(activity, jsonBody));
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
                LinkListFragment holder = (LinkListFragment) fragment;
                int code = this.code;
                String body = this.body;
                String title = (String) tag;
                if (code == 200) {
                    try {
                        JSONObject jsonBody = new JSONObject(body);

                        // A missing "status" key throws and is only logged. Any status other than
                        // "success" toasts the "msg" field, and if that key is missing the error
                        // is only logged.
                        final String status = jsonBody.getString("status");
                        if (status.equals("success")) {
                            final JSONArray lists = jsonBody.getJSONArray("lists");
                            final StringBuilder mags = new StringBuilder();
                            for(int i=0; i<lists.length(); i++) {
                                // Every entry must be a string. Any other value throws
                                // ClassCastException, which is only logged, and the title and
                                // content stay unchanged. Entries are joined with no separator.
                                mags.append((String) lists.get(i));
                            }
                            holder.titleView.setText(title);
                            holder.contentView.setText(Html.fromHtml(mags.toString())); // entries are joined and shown as HTML
                        } else {
                            ToastUtil.makeText(holder.看书看书聚书看书读书看书(), jsonBody.getString("msg")).show();
                        }

                    } catch (Exception e) {
                        LogUtil.log(e.toString());
                    }
                } else {
                    // A non-200 response is only logged and the view is left as it was.
                    LogUtil.log("no 200");
                }
                return;
            }
            default: {
                StoriesFragment activity = (StoriesFragment) fragment;
                int code = this.code;
                String body = this.body;
                // Stories are appended, so entries already in the list are kept.
                List list = (List) tag;

                if (code == 200) {
                    try {
                        JSONObject jsonBody = new JSONObject(body);
                        JSONArray stories = jsonBody.getJSONArray("stories");
                        for(int i=0; i<stories.length(); i++) {
                            JSONObject story = (JSONObject) stories.get(i);
                            // A story with no "images" array, or an empty one, throws here and
                            // ends the loop. Stories already appended stay in the list, but the
                            // rest are skipped silently.
                            JSONArray images = story.getJSONArray("images");
                            String imageUrl = images.getString(0);
                            list.add(new Story(
                                    story.getString("title"),
                                    story.getString("hint"),
                                    story.getString("url"),
                                    imageUrl
                            ));
                            // These settings and the list update run once per story, so the banner
                            // is refreshed as each story is added.
                            activity.bannerViewPager.聚书看书读书看书读书读书听书.聚书读书听书聚书听书读书聚书读书读书看书看书听书().看书看书听书读书听书聚书看书读书.听书看书读书听书看书看书看书读书看书 = 3;
                            activity.bannerViewPager.聚书看书读书看书读书读书听书.聚书读书听书聚书听书读书聚书读书读书看书看书听书().看书看书听书听书读书聚书听书聚书听书看书聚书聚书 = 4;
                            activity.bannerViewPager.读书听书聚书听书聚书读书听书看书 = new BannerHolderCreator();
                            activity.bannerViewPager.聚书看书读书看书读书读书听书.聚书读书听书聚书听书读书聚书读书读书看书看书听书().看书看书听书读书听书聚书看书读书.聚书读书读书聚书看书 = 4;
                            activity.bannerViewPager.聚书看书读书看书读书读书听书.聚书读书听书聚书听书读书聚书读书读书看书看书听书().看书看书听书读书听书聚书看书读书.看书聚书看书看书聚书聚书 = DensityUtils.dp2px(4.0F);
                            activity.bannerViewPager.聚书看书读书看书读书读书听书.聚书读书听书聚书听书读书聚书读书读书看书看书听书().聚书读书听书聚书听书读书聚书读书读书看书看书听书 = 4000;
                            u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2 indicatorOptions = activity.bannerViewPager.聚书看书读书看书读书读书听书.聚书读书听书聚书听书读书聚书读书读书看书看书听书().看书看书听书读书听书聚书看书读书;
                            // ARGB colour values with full alpha.
                            indicatorOptions.聚书看书读书看书聚书聚书看书 = 0xFF718096;
                            indicatorOptions.听书聚书读书读书听书看书聚书读书 = 0xFFFFFFFF;

                            activity.bannerViewPager.听书聚书读书读书听书看书聚书读书(list);
                        }
                        activity.bannerViewPager.notify();

                    } catch (Exception e) {
                        // a malformed response leaves the banner as it is
                    }
                }
                return;
            }
        }
    }

}
