/*
 * Binds list rows for one of several layouts chosen by an integer view type fixed at construction.
 * The type picks the layout and the child views that report clicks. convert casts each item to
 * ContentHelper: types 0 to 3 wrap it in a BookInfo and pass it to bindContent, and any other type
 * shows a caption and a Glide-loaded image instead.
 */
package app.books.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.book.kindle.R;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseListAdapter;
import request.ImageRequestOptions;
import app.model.BookInfo;
import app.click.ContentHelper;
import app.news.ArticleListParser;

public class MultiTypeAdapter extends BaseListAdapter {
    public final int viewType;

    /**
     * Example: type 2 gives the search-item layout, while 0, 5 or -1 all fall through to item_my.
     */
    private static int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.fragment_review_item :
                viewType == 2 ? R.layout.fragment_search_item :
                        viewType == 3 ? R.layout.item_on_hu :
                                viewType == 4 ? R.layout.item_wallpaper : R.layout.item_my;
    }

    public MultiTypeAdapter(int type) {
        super(getLayoutId(type), null);
        this.viewType = type;
        // Type 4 registers clicks on the car view and types 1 to 3 on onClick; type 0 and
        // out-of-range types register no child clicks.
        if (viewType == 4) {
            addChildClickViewIds(R.id.car);
        } else if (viewType >= 1 && viewType <= 3) {
            addChildClickViewIds(R.id.onClick);
        }
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object item) {
        // Cases 0 to 3 do identical wrapping, and the type matters again only inside bindContent,
        // so from here bindContent's default branch serves only type 3.
        switch (viewType) {
            case 0:
                bindContent(holder, new BookInfo((ContentHelper) item));
                break;
            case 1:
                bindContent(holder, new BookInfo((ContentHelper) item));
                break;
            case 2:
                bindContent(holder, new BookInfo((ContentHelper) item));
                break;
            case 3:
                bindContent(holder, new BookInfo((ContentHelper) item));
                break;
            default:
                // Every type outside 0 to 3, including 4, lands here, using the item's context as
                // the caption and its data as the image source.
                ContentHelper book = (ContentHelper) item;
                holder.setText(R.id.name, book.context);

                // Placeholder and error share one drawable, and override asks Glide for a 2000 by
                // 1000 pixel target before the center crop.
                ImageRequestOptions options = new ImageRequestOptions().placeholder(R.drawable.load_app)
                        .error(R.drawable.load_app)
                        .override(2000, 1000)
                        .apply(RequestOptions.centerCropTransform());

                Glide.with(getContext()).load(book.data).apply(options).into((ImageView) holder.getView(R.id.cover));
                break;
        }
    }

    // Adds the article rows parsed from a 美文 list page.
    public final void addArticles(String html) {
        addData(ArticleListParser.parse(html));
    }

    public final void bindContent(BaseViewHolder holder, BookInfo data) {
        switch (viewType) {
            case 0:
                holder.setText(R.id.title, data.context)
                        .setText(R.id.subtitle, data.data);
                break;
            case 1:
                // setGone with true hides a view, so this hides onClick1 and title and shows
                // goodlay.
                holder.setGone(R.id.onClick1, true)
                        .setGone(R.id.goodlay, false)
                        .setGone(R.id.title, true);
                Glide.with(getContext()).load(data.image).into((ImageView) holder.getView(R.id.user_cover));
                holder.setText(R.id.user_name, data.context)
                        .setText(R.id.user_time, data.data)
                        .setText(R.id.content, data.text)
                .setText(R.id.good, data.size);
                // Lifts any line limit on the content text so the full body shows, whatever max
                // lines the layout set.
                TextView content = holder.getView(R.id.content);
                content.setMaxLines(Integer.MAX_VALUE);
                break;
            case 2:
                // Five label and value rows are made visible, and the fifth row's value comes from
                // data.image.
                holder.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, data.context)
                        .setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "作者:")
                        .setText(R.id.tx2, data.data)
                        .setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "类别:")
                        .setText(R.id.tx3, data.text)
                        .setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "大小:")
                        .setText(R.id.tx4, data.size)
                        .setVisible(R.id.ly5, true)
                        .setText(R.id.txt5, "日期:")
                        .setText(R.id.tx5, data.image);
                break;
            default:
                // Maps context, data, text, size and image to five text views in that order.
                holder.setText(R.id.title, data.context)
                        .setText(R.id.content, data.data)
                        .setText(R.id.time, data.text)
                        .setText(R.id.author, data.size)
                        .setText(R.id.type, data.image);
                break;
        }
    }
}
