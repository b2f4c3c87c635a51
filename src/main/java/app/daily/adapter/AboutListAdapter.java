/*
 * Binds a list of daily-story items into RecyclerView rows that all use one item layout. Each
 * element of data is cast to DailyStory at bind time. Binding shows or hides the card and the time
 * header by item type, fills the texts, and loads or clears the cover through Glide. Items without
 * a date also get a BaseActivity click listener that opens the story.
 */
package app.daily.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import dailystory.DailyStory;

/**
 * 知乎日报条目适配器
 */

public abstract class AboutListAdapter<T> extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the rows in display order. getItemCount reads its size, and onBindViewHolder casts
     * each element to DailyStory.
     */
    public List<T> data;

    public AboutListAdapter(Context context) {
        this.context = context;
        data = new ArrayList<T>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, because RecyclerView adds holder views
        // to the parent itself.
        return new MultiTypeAdapter(LayoutInflater.from(context).inflate(R.layout.zhihudaily_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultiTypeAdapter StateViewHelper = (MultiTypeAdapter) holder;
        DailyStory DailyItem = (DailyStory) data.get(position);
        int colorTitle = ((AppContext) this).context.getResources().getColor(R.color.text_color_primary);
        int colorSub = ((AppContext) this).context.getResources().getColor(R.color.text_color_secondary);
        // 没有日期的条目可点击打开
        if (DailyItem.date == null) {
            StateViewHelper.getView(R.id.car).setOnClickListener(new BaseActivity((AppContext) this, DailyItem));
        }
        // A type 10 item hides the card and keeps the time header. A type 11 item keeps the card
        // and hides the header. Any other type shows both.
        StateViewHelper.getView(R.id.car).setVisibility(DailyItem.type == 10 ? View.GONE : View.VISIBLE);
        StateViewHelper.getView(R.id.timelay).setVisibility(DailyItem.type == 11 ? View.GONE : View.VISIBLE);
        ((TextView) StateViewHelper.getView(R.id.time)).setText(DailyItem.date);
        ((TextView) StateViewHelper.getView(R.id.title)).setText(DailyItem.title);
        ((TextView) StateViewHelper.getView(R.id.subtitle)).setText(DailyItem.subtitle);
        // Only type 11 rows with an image load a cover. Other rows have any earlier cover cleared.
        if (DailyItem.type == 11 && DailyItem.image != null) {
            ImageView cover = (ImageView) StateViewHelper.getView(R.id.cover);
            RequestBuilder<Drawable> request = Glide.with(((AppContext) this).context)
                    .load(DailyItem.image)
                    .apply(new RequestOptions());
            // 封面图 300 毫秒淡入
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            transitionOptions.crossFade(300);
            request.transition(transitionOptions).into(cover);
        } else {
            // Clearing also cancels a pending load, so a reused holder does not keep the cover
            // from its earlier item.
            Glide.with(context).clear((View) StateViewHelper.getView(R.id.cover));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        // The base implementation forwards to the two-argument onBindViewHolder, so a bind with
        // payloads still rebinds the whole row.
        super.onBindViewHolder(holder, position, list);
        data.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one holder pool.
        return 11;
    }

    @Override
    public final int getItemCount() {
        return 0 + data.size();
    }
}
