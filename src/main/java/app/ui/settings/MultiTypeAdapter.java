/*
 * One adapter class serves about a dozen list screens, picked by the integer viewType passed to
 * the constructor. The constructor uses that number to choose the item layout through layoutFor
 * and the child views that report clicks. convert then wraps each raw item as a ReviewItem, or as
 * a KeyValueEntry for types outside 0–10, and bindReviewItem writes its fields into the views for
 * that type. Since viewType is final, every holder of one adapter goes through the same branch of
 * each switch, and clearItems empties the data and picks a refresh call by the same number.
 */
package app.ui.settings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.adapter.BaseItemAdapter;
import app.drawable.Background;
import app.text.KeyValueEntry;
import app.model.ReviewItem;
import app.util.BookTextStrings;

import app.click.ContentHelper;

import com.book.kindle.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 统一适配器：通过 viewType 参数绑定到不同布局
 */
public class MultiTypeAdapter extends BaseItemAdapter {

    /**
     * Fixed for the adapter's life and read again on every bind and clear, so it must agree with
     * the layout chosen in the super call.
     */
    public final int viewType;

    public MultiTypeAdapter(int viewType) {
        // layoutFor is static because it runs before the field is assigned: the super constructor
        // needs the layout id first, and the data list starts as null.
        super(layoutFor(viewType), null);
        this.viewType = viewType;
        
        // Registers which views inside each item deliver child clicks; type 0 and any unlisted
        // value fall to the default branch and get R.id.onClick.
        switch (viewType) {
            case 1: // GitHub
                addChildClickViewIds(R.id.onClick);
                break;
            case 2: // review
                addChildClickViewIds(R.id.onClick, R.id.onClick1);
                break;
            case 3: // type
                addChildClickViewIds(R.id.onClick);
                break;
            case 4: // search results
            case 5:
            case 6:
            case 7:
            case 8:
                addChildClickViewIds(R.id.onClick);
                break;
            // No click ids are registered for type 9, so its items report no child clicks.
            case 9: // Bing image
                break;
            case 10: // today list
                addChildClickViewIds(R.id.onClick);
                break;
            case 11: // wallpaper
                // Wallpaper items report clicks from R.id.car rather than onClick.
                addChildClickViewIds(R.id.car);
                break;
            default: // book list
                addChildClickViewIds(R.id.onClick);
                break;
        }
    }

    // Item layout for each view type; unknown types fall back to the book list layout
    private static int layoutFor(int viewType) {
        // For example viewType 6 returns fragment_search_item, which types 4 to 8 share and
        // bindReviewItem fills with different labelled rows; 0, 12 or -1 all return booklist_item.
        switch (viewType) {
            case 1:
                return R.layout.fragment_github_item;
            case 2:
                return R.layout.fragment_review_item;
            case 3:
                return R.layout.fragment_type_item;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return R.layout.fragment_search_item;
            case 9:
                return R.layout.item_bing_png;
            case 10:
                return R.layout.item_today_lis;
            case 11:
                return R.layout.item_wallpaper_right;
            default:
                return R.layout.booklist_item;
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Every item is cast to ContentHelper, so a list holding any other type fails here with a
        // ClassCastException. Types 0 to 10 all build a ReviewItem and defer to bindReviewItem;
        // only type 11 and values outside 0–10 reach the image-only branch.
        switch (viewType) {
            case 0:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 1:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 2:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 3:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 4:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 5:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 6:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 7:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 8:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 9:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            case 10:
                bindReviewItem(holder, new ReviewItem((ContentHelper) item));
                break;
            default: // wallpaper
                // The item is read as a KeyValueEntry instead, and only its cover field is shown.
                KeyValueEntry entry = new KeyValueEntry((ContentHelper) item);
                // The same placeholder drawable shows while loading and after a failed load, and
                // the shared card transform from BookTextStrings is applied to the loaded image.
                RequestOptions glideOptions = new RequestOptions()
                        .placeholder(R.drawable.load_app)
                        .error(R.drawable.load_app)
                        .transform(BookTextStrings.CARD_TRANSFORM);
                Glide.with(getContext())
                        .load(entry.cover)
                        .apply(glideOptions)
                        .into((ImageView) holder.getView(R.id.cover));
                break;
        }
    }

    /**
     * Maps the generic ReviewItem fields onto different views per type, so title, content, info
     * and url change meaning by screen: info is a license for type 1, a download count for 4 and
     * the image to load for 9.
     */
    public final void bindReviewItem(BaseViewHolder holder, ReviewItem item) {
        switch (viewType) {
            case 0: // book list
                // Book list is the only type that loads its cover from item.url.
                holder.setText(R.id.title, item.title)
                        .setText(R.id.content, item.content)
                        .setText(R.id.init, item.info);
                Glide.with(getContext()).load(item.url).into((ImageView) holder.getView(R.id.cover));
                break;
            case 1: // GitHub
                holder.setText(R.id.title, item.title)
                        .setText(R.id.content, item.content)
                        .setText(R.id.license, item.info);
                break;
            case 2: // review
                // Six text views are filled from six fields. The card background then uses
                // main_color minus 0xDE000000, which lowers only the alpha byte while that byte is
                // at least 0xDE; an opaque 0xFFRRGGBB becomes 0x21RRGGBB with the RGB part
                // unchanged.
                holder.setText(R.id.user_name, item.title)
                        .setText(R.id.user_time, item.content)
                        .setText(R.id.book_name, item.info)
                        .setText(R.id.book_url, item.url)
                        .setText(R.id.title, item.name)
                        .setText(R.id.content, item.detail);
                // main colour with a lowered alpha
                ((LinearLayout) holder.getView(R.id.car)).setBackground(Background.color(getContext().getResources().getColor(R.color.main_color) - 0xDE000000));
                Glide.with(getContext()).load(item.avatar).into((ImageView) holder.getView(R.id.user_cover));
                Glide.with(getContext()).load(item.bookCover).into((ImageView) holder.getView(R.id.book_cover));
                break;
            case 3: // type
                holder.setText(R.id.name, item.title)
                        .setText(R.id.size, item.content);
                break;
            case 4:
                // Types 4 and 6 show the cover block and load it from item.name. Types 5, 7 and 8
                // leave R.id.covers as the layout sets it.
                holder.setVisible(R.id.covers, true);
                Glide.with(getContext()).load(item.name).into((ImageView) holder.getView(R.id.cover));
                holder.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "Title:")
                        .setText(R.id.tx1, item.title);
                holder.setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "Author:")
                        .setText(R.id.tx2, item.content);
                holder.setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "Downloads:")
                        .setText(R.id.tx3, item.info);
                holder.setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "Url:")
                        .setText(R.id.tx4, item.url);
                break;
            case 5:
                // Type 5 fills only three rows. In the second row it puts item.content in the
                // label view and hides the value view, so the content stands alone.
                holder.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, item.title);
                holder.setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, item.content)
                        .setVisible(R.id.tx2, false);
                holder.setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "下载:")
                        .setText(R.id.tx3, item.info);
                break;
            case 6:
                holder.setVisible(R.id.covers, true);
                Glide.with(getContext()).load(item.name).into((ImageView) holder.getView(R.id.cover));
                holder.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, item.title);
                holder.setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "分类:")
                        .setText(R.id.tx2, item.content);
                holder.setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "作者:")
                        .setText(R.id.tx3, item.info);
                holder.setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "最新:")
                        .setText(R.id.tx4, item.url);
                break;
            case 7:
                holder.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, item.title);
                holder.setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "收录时间:")
                        .setText(R.id.tx2, item.content);
                holder.setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "ID:")
                        .setText(R.id.tx3, item.info);
                holder.setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "链接:")
                        .setText(R.id.tx4, item.url);
                break;
            case 8:
                holder.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, item.title);
                holder.setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "作者:")
                        .setText(R.id.tx2, item.content);
                holder.setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "大小:")
                        .setText(R.id.tx3, item.info);
                holder.setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "类型:")
                        .setText(R.id.tx4, item.url);
                break;
            case 9: // Bing image
                // Unlike the book list, the image source here comes from item.info rather than
                // item.url.
                holder.setText(R.id.name, item.title);
                holder.setText(R.id.author, item.content);
                Glide.with(getContext()).load(item.info).into((ImageView) holder.getView(R.id.cover));
                break;
            default: // today list
                // Reached by type 10 and by any value not matched above, including 11, though
                // convert only calls this method for types 0 to 10.
                holder.setText(R.id.title, item.title)
                        .setText(R.id.time, item.content);
                break;
        }
    }

    /**
     * Both branches empty the backing list. Types 2, 3, 9 and 10 then redraw everything with
     * notifyDataSetChanged; the rest signal a removal at position 0, call resetPosition(0), and
     * send a range change covering zero items.
     */
    public final void clearItems() {
        switch (viewType) {
            case 2:
            case 3:
            case 9:
            case 10:
                getData().clear();
                notifyDataSetChanged();
                break;
            default:
                getData().clear();
                notifyItemRemoved(0);
                resetPosition(0);
                notifyItemRangeChanged(0, 0);
                break;
        }
    }
}
