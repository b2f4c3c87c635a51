package app.news;

import android.view.View;

import app.kindle.helper.HttpUtils;

/**
 * Refresh label of one card on the one-word page: 0 reloads the hitokoto card, any other value
 * reloads the hot-comment card.
 */
public final class LinkItemAdapter implements View.OnClickListener {
    public final OneWordFragment context;
    public final int item;

    public LinkItemAdapter(OneWordFragment context, int item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (item) {
            case 0:
                HttpUtils.getAsync("https://v1.hitokoto.cn/", new HitokotoCallback(context));
                break;
            default:
                HttpUtils.getAsync("https://api.vvhan.com/api/reping", new HubListFragment(context));
                break;
        }
    }
}
