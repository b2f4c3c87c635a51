package app.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.kindle.R;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import app.click.ContentHelper;

/**
 * Makes the pages of BannerFragment's banner: one zhihu story each (app.click.ContentHelper: title,
 * hint, url, image) in item_bar, picture with title and hint over it. A tapped page opens the
 * story in the zhihu daily detail page.
 */
public final class BannerHolderCreator implements HolderCreator<BannerHolderCreator.StoryHolder> {

    @Override
    public StoryHolder createViewHolder() {
        return new StoryHolder();
    }

    public static final class StoryHolder implements ViewHolder<ContentHelper> {
        @Override
        public int getLayoutId() {
            return R.layout.item_bar;
        }

        @Override
        public void onBind(final View itemView, final ContentHelper data, int position, int size) {
            ((TextView) itemView.findViewById(R.id.title)).setText(data.context);
            ((TextView) itemView.findViewById(R.id.author)).setText(data.data);
            Glide.with(itemView.getContext()).load(data.title).into((ImageView) itemView.findViewById(R.id.cover));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentRootRightActivity.start(v.getContext(), v.getContext().getString(R.string.zhihu_daily), data.onResponse);
                }
            });
        }
    }
}
