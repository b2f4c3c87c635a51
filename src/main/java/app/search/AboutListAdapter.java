/*
 * Binds book search rows into one of several list layouts, chosen once by an integer view type
 * given to the constructor. The constructor picks the row layout and the clickable child ids from
 * that type. For each row, convert wraps the row in a BookItem and hands it to bindItem, which
 * fills that layout's views from the item's numbered fields and loads images with Glide. clearData
 * and the size setters empty the list and report the change.
 */
package app.search;

import android.widget.ImageView;

import com.book.kindle.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;

import app.adapter.SearchResultAdapter;
import app.click.ContentHelper;
import qualeno.Colors;
import signatures.CoverSignatures;
import request.ImageRequestOptions;
import items.BookItem;

public final class AboutListAdapter extends SearchResultAdapter<ContentHelper> {
    /**
     * Fixed at construction and read by the constructor, convert, bindItem and clearData, so the
     * layout and the binding always agree for one adapter.
     */
    public final int viewType;

    public AboutListAdapter(int viewType) {
        // Maps 4, 5 and 6 to their own layouts and every other value to the search-item layout,
        // for example 0 or 7. The null second argument means the adapter starts with no data.
        super(viewType == 4 ? R.layout.item_cover :
                viewType == 5 ? R.layout.move_item :
                        viewType == 6 ? R.layout.fragment_shudan_item :
                                R.layout.fragment_search_item, null);
        this.viewType = viewType;
        // Type 4 registers no child clicks. Type 2 also makes the cover image clickable, and every
        // other type registers only the onClick view.
        switch (viewType) {
            case 4:
                break;
            case 2:
                addChildClickViewIds(R.id.onClick);
                addChildClickViewIds(R.id.cover);
                break;
            default:
                addChildClickViewIds(R.id.onClick);
                break;
        }
    }

    @Override
    public final void convert(final BaseViewHolder helper, final ContentHelper row) {
        // A new BookItem is built for every bind, so nothing from a recycled row carries over.
        final BookItem item = new BookItem(row);

        // Every branch makes the same call, so the real per-type choice happens inside bindItem.
        switch (viewType) {

            case 0:
                bindItem(helper, item);
                break;

            case 1:
                bindItem(helper, item);
                break;

            case 2:
                bindItem(helper, item);
                break;

            case 3:
                bindItem(helper, item);
                break;

            case 4://封面
                bindItem(helper, item);
                break;

            case 5:
                bindItem(helper, item);
                break;

            default:
                bindItem(helper, item);
                break;

        }
    }

    /**
     * Tells the adapter that its list now holds size items; the adapter's own size check is
     * protected.
     */
    public final void setLoadState(int size) {
        compatibilityDataSizeChanged(size);
    }

    // Same as setLoadState.
    public final void setCount(int size) {
        compatibilityDataSizeChanged(size);
    }

    /**
     * Both branches empty the backing list in place before any notification, so observers never
     * see stale rows.
     */
    public final void clearData() {
        switch (viewType) {
            // For the move layout, the removal is reported as item 0 and the count is reset to
            // zero rather than as a full refresh.
            case 5:
                getData().clear();
                notifyItemRemoved(0);
                setCount(0);
                notifyItemRangeChanged(0, 0);
                break;

            default:
                getData().clear();
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Each case writes only the views its layout defines, so the view ids used here must match the
     * layout picked in the constructor for the same viewType.
     */
    public final void bindItem(final BaseViewHolder helper, final BookItem item) {
        switch (viewType) {
            case 5:
                helper.setText(R.id.day, item.NAME)
                        .setText(R.id.month, item.SECOND)
                        .setText(R.id.week, item.THIRD)
                        .setText(R.id.title, item.FOURTH)
                        .setText(R.id.info, item.FIFTH)
                        .setText(R.id.word, item.SEVENTH);
                // The image for this layout comes from SIXTH, while the text fields skip it and go
                // on to SEVENTH.
                Glide.with(getContext()).load(item.SIXTH).into((ImageView) helper.getView(R.id.src));
                break;

            // Types 0 to 3 share one row layout of label/value pairs. Each case makes only the
            // rows it fills visible, so rows it never touches keep their default visibility.
            case 0:
                helper.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, item.NAME)
                        .setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "时间:")
                        .setText(R.id.tx2, item.SECOND)
                        .setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "类型:")
                        .setText(R.id.tx3, item.THIRD)
                        .setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "路径:")
                        .setText(R.id.tx4, item.FOURTH);
                break;

            case 1:
                helper.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, item.NAME)
                        .setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "描述:")
                        .setText(R.id.tx2, item.SECOND)
                        .setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "作者:")
                        .setText(R.id.tx3, item.THIRD)
                        .setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "链接:")
                        .setText(R.id.tx4, item.FOURTH);
                break;

            // The only label/value type with an image. FOURTH supplies the cover URL here, not a
            // text row, and the fourth row shows fixed text instead.
            case 2:
                helper.setVisible(R.id.covers, true);
                Glide.with(getContext()).load(item.FOURTH)
                        .into((ImageView) helper.getView(R.id.cover));
                helper.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "书名:")
                        .setText(R.id.tx1, item.NAME)
                        .setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "评分:")
                        .setText(R.id.tx2, item.SECOND)
                        .setVisible(R.id.ly3, true)
                        .setText(R.id.txt3, "信息:")
                        .setText(R.id.tx3, item.THIRD)
                        .setVisible(R.id.ly4, true)
                        .setText(R.id.txt4, "更多:")
                        .setText(R.id.tx4, "点击查看更多");
                break;

            // Shows only two rows, so ly3 and ly4 are left as the layout defines them.
            case 3:
                helper.setVisible(R.id.ly1, true)
                        .setText(R.id.txt1, "名称:")
                        .setText(R.id.tx1, item.NAME)
                        .setVisible(R.id.ly2, true)
                        .setText(R.id.txt2, "下载:")
                        .setText(R.id.tx2, item.SECOND);
                break;

            case 4://封面
                helper.setText(R.id.name, item.NAME);
                // The placeholder and the error drawable are the same, so a slow load and a failed
                // load look alike. The image URL is SECOND, not FOURTH as in type 2.
                ImageRequestOptions options = new ImageRequestOptions()
                        .placeholder(R.drawable.load_app)
                        .error(R.drawable.load_app)
                        .signature(CoverSignatures.THIRD);
                Glide.with(getContext()).load(item.SECOND).apply(options).into((ImageView) helper.getView(R.id.cover));
                break;

            // Reached for viewType 6 and for any value without its own case. It loads three images
            // from FOURTH, FIFTH and SEVENTH, each with the same placeholder.
            default:
                helper.setText(R.id.title, item.NAME)
                        .setText(R.id.content, item.SECOND)
                        .setText(R.id.size, item.THIRD);
                Glide.with(getContext()).load(item.FOURTH)
                        .placeholder(R.drawable.app_load)
                        .into((ImageView) helper.getView(R.id.cover1));
                Glide.with(getContext()).load(item.FIFTH)
                        .placeholder(R.drawable.app_load)
                        .into((ImageView) helper.getView(R.id.cover2));
                Glide.with(getContext()).load(item.SEVENTH)
                        .placeholder(R.drawable.app_load)
                        .into((ImageView) helper.getView(R.id.cover3));

                // main colour with 0xDE000000 added, which changes its alpha byte
                ((MaterialCardView) helper.getView(R.id.car)).setBackground
                        (Colors.createBackground(getContext().getResources()
                                .getColor(R.color.main_color) - -570425344));
                break;
        }
    }
}
