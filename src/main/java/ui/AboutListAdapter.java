/*
 * Turns a list of items into about or settings rows in a RecyclerView, with an optional
 * caller-supplied header view placed before them. getItemViewType gives position 0 the view type
 * 10 when headerView is set, onCreateViewHolder then wraps that header instead of inflating
 * settings_item, and getItemCount adds one slot for it. onBindViewHolder skips the header and
 * shifts later positions down by one to index data. Changing data or headerView shifts positions,
 * so the adapter must be notified afterwards.
 */
package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.books.ui.ViewHolderBase;
import app.navigation.ColorHelper;

/**
 * Adapter for an about list with an optional header view at position 0. Items are cast to
 * ColorHelper.Item when bound, so data must hold that type.
 */
abstract public class AboutListAdapter<T> extends RecyclerView.Adapter {
    /**
     * The fields are public and read on every count, type and bind call.
     */
    public Context context;
    public List<T> data;
    public View headerView;

    /**
     * The adapter starts with an empty list and no header, so its count starts at 0.
     */
    public AboutListAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<T>();
        this.headerView = null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderBase viewHolder = (ViewHolderBase) holder;
        // Only the header slot is skipped here. With no header, every position is bound as a data
        // row.
        if (position != 0 || headerView == null) {
            // the header, when present, occupies position 0
            if (headerView != null)
                position--;
            // With a header, adapter position 3 maps to data index 2.
            T item = data.get(position);
            // This cast fails at runtime for any T other than ColorHelper.Item.
            ColorHelper.Item bookDailyItem = (ColorHelper.Item) item;
            System.out.println("" + bookDailyItem.enabled);
            Resources resources = context.getResources();
            int colorText = resources.getColor(R.color.text_color_primary);
            int colorSecondary = resources.getColor(R.color.text_color_secondary);

            // A row is clickable only when it has a subtitle. Otherwise the listener is cleared,
            // because a recycled holder would keep the previous row's listener.
            if (bookDailyItem.subtitle != null) {
                View.OnClickListener listener = bookDailyItem.listener;
                viewHolder.getView(R.id.item_about_root).setOnClickListener(listener);
            } else {
                viewHolder.getView(R.id.item_about_root).setOnClickListener(null);
            }

            // Each visibility is set on every bind, in both directions, so a recycled holder shows
            // nothing left over from another item.
            viewHolder.getView(R.id.item_about_icon_holder)
                    .setVisibility(bookDailyItem.action == null ? View.GONE : View.VISIBLE);
            // Position is already the data index here, so the first data item never shows a
            // divider, even when its type is 10.
            viewHolder.getView(R.id.item_about_divider)
                    .setVisibility(bookDailyItem.type == 10 && position > 0 ? View.VISIBLE : View.GONE);
            viewHolder.getView(R.id.item_about_subtitle)
                    .setVisibility(bookDailyItem.subtitle == null ? View.GONE : View.VISIBLE);
            viewHolder.getView(R.id.item_about_switch)
                    .setVisibility(bookDailyItem.enabled ? View.VISIBLE : View.GONE);

            ((Switch)viewHolder.getView(R.id.item_about_switch)).setChecked(true);

            CharSequence title = bookDailyItem.title;
            ((TextView) viewHolder.getView(R.id.item_about_title)).setText(title);
            CharSequence subtitle = bookDailyItem.subtitle;
            ((TextView) viewHolder.getView(R.id.item_about_subtitle)).setText(subtitle);
            // The icon is set only for items of type 11 that have an action. The action's type
            // picks between a tinted resource and a circular image loaded by Glide.
            if (bookDailyItem.type == 11 && bookDailyItem.action != null) {
                ColorHelper.Setting icon = bookDailyItem.action;
                switch (icon.type) {
                    case 0:
                        ImageView iv = (ImageView) viewHolder.getView(R.id.item_about_icon);
                        iv.setImageResource(bookDailyItem.action.id);
                        // An icon value of -1 means no tint. Any other value is used directly as
                        // the tint colour.
                        if (bookDailyItem.action.icon != -1)
                            iv.setImageTintList(ColorStateList.valueOf(bookDailyItem.action.icon));
                        else
                            iv.setImageTintList(null);
                        RelativeLayout.LayoutParams params =
                                (RelativeLayout.LayoutParams) iv.getLayoutParams();
                        int dp = 24;
                        // Converts dp to pixels with rounding. At density 2.0 this gives 24 * 2.0
                        // + 0.5 = 48.5, which becomes 48 px.
                        params.width = params.height = (int) (resources.getDisplayMetrics().density * dp + 0.5f);
                        iv.setLayoutParams(params);
                        break;
                    case 1:
                        ImageView image = ((ImageView) viewHolder.getView(R.id.item_about_icon));
                        params = (RelativeLayout.LayoutParams) image.getLayoutParams();
                        // The image slot grows to 40dp for this case, reusing the same layout
                        // params object.
                        dp = 40;
                        params.width = params.height = (int) (resources.getDisplayMetrics().density * dp + 0.5f);
                        image.setLayoutParams(params);
                        // Glide loads the action id asynchronously, shows the circle placeholder
                        // until it arrives, crops the result to a circle and fades it in over 300
                        // ms.
                        com.bumptech.glide.Glide.with(context)
                                .load(bookDailyItem.action.id)
                                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.bg_placeholder_circle))
                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                .into(image);
                        break;
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The single header instance is wrapped directly, so only one holder can display it.
        if (viewType == 10 && headerView != null)
            return new ViewHolderBase(headerView);
    	else
            return new ViewHolderBase(LayoutInflater.from(context)
    				.inflate(R.layout.settings_item, parent, false));
    }

    @Override
    public final int getItemCount() {
        return data.size() + (headerView == null ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // This returns view type 10, which onCreateViewHolder checks for to choose the header.
        if (position == 0 && headerView != null)
            return 10;
    	else
    		return 11;
    }
}
