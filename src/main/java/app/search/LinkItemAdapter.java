package app.search;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapter.BaseListAdapter;
import app.click.ContentHelper;
import com.book.kindle.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import model.BookEntry;
import search.FileListCallback;
import util.DisplayUtils;

public final class LinkItemAdapter extends BaseListAdapter implements FileListCallback {

    /**
     * The list starts with no data, and clicks are reported only for the R.id.onClick child.
     */
    public LinkItemAdapter() {super(R.layout.item_onclick_item, null);this.addChildClickViewIds(R.id.onClick);
            
    }

    @Override
    public final void convert(BaseViewHolder holder,
                        Object o) {

        // Every item must be a ContentHelper; any other type throws ClassCastException here.
        ContentHelper  item = (ContentHelper) o;
        holder.setText(R.id.name, item.context);
    }

    // load(), reset() and refresh() are showLoadingView() under the names the search pages use.
    public final void load() {
        showLoadingView();
    }

    public final void reset() {
        showLoadingView();
    }

    public final void refresh() {
        showLoadingView();
    }

    /**
     * Builds a centred progress bar with a label and installs it as the empty view, so it shows
     * only while the list has no items.
     */
    public final void showLoadingView() {
        LinearLayout view = new LinearLayout(getContext());
        view.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);

        View bar = new ProgressBar(getContext());
        bar.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(getContext());
        ViewGroup.MarginLayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 16dp left, 4dp top, 8dp right and 0dp bottom.
        params.setMargins(DisplayUtils.dp2px(16.0F), DisplayUtils.dp2px(4.0F),
                DisplayUtils.dp2px(8.0F), DisplayUtils.dp2px(0.0F));
        textView.setLayoutParams(params);
        textView.setText("解析下载链接中...");
        textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(14.0F);
        textView.setTextIsSelectable(true);

        view.addView(bar);
        view.addView(textView);

        // A new view is built on each call and replaces the previous empty view.
        setEmptyView(view);

    }

    // Adds one link row at the end of the list.
    public final void post(ContentHelper event) {
        addData(event);
    }

    // Adds one file row (a ContentHelper) at the end of the list.
    public final void add(BookEntry entry) {
        addData(entry);
    }

    // Same as showLoadError, under the name the link page parser uses.
    public final void showError(String message) {
        showLoadError(message);
    }

    /**
     * Replaces the empty view with a centred error label, shown while the list has no items; a
     * null message shows the default text.
     */
    public final void showLoadError(String message) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText(message == null ? "解析下载链接失败" : message);
        textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(14.0F);
        setEmptyView(textView);
    }
}
