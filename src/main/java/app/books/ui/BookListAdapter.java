/*
 * Feeds a ListView with ContentHelper rows, each showing three text fields and a cover loaded
 * through Glide. getView reuses recycled rows through a MultiTypeAdapter holder kept in the view
 * tag. On every bind it resets each field and a click handler that reports the row's context
 * string to the optional ItemListener. The filter it offers ignores the typed text and always
 * yields the whole list.
 */
package app.books.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.kindle.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.click.ContentHelper;

//提示词列表适配器 支持过滤


public final class BookListAdapter extends BaseAdapter implements Filterable {
    //提示词点击回调
    public interface ItemListener{
        void onItemClick(String text);
    }

    /**
     * Null until a caller assigns it, and clicks on rows are ignored while it is null.
     */
    public ItemListener listener;
    //item数据集
    public List<ContentHelper> item;

    //上下文
    public Context host;

    /**
     * Stores the given list itself, not a copy, and a null list makes getCount report zero rows.
     */
    public BookListAdapter(ArrayList list, Context context) {

        this.item = list;


        this.host = context;

    }

    @Override
    public int getCount() {
        if (item == null) {
            return 0;
        }
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        if (item == null) {
            return null;
        }
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MultiTypeAdapter holder;

        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached, since ListView
            // adds the row itself.
            convertView = LayoutInflater.from(host).inflate(R.layout.item_hint, parent, false);

            holder = new MultiTypeAdapter();

            holder.context = (TextView) convertView.findViewById(R.id.title);

            holder.data = (TextView) convertView.findViewById(R.id.content);

            holder.onResponse = (TextView) convertView.findViewById(R.id.author);

            holder.cover = (ImageView) convertView.findViewById(R.id.cover);

            // The tag lets a recycled row skip the findViewById lookups on later binds.
            convertView.setTag(holder);
        } else {
            holder = (MultiTypeAdapter) convertView.getTag();
        }

        holder.context.setText(item.get(position).context);

        holder.data.setText(item.get(position).data);

        holder.onResponse.setText(item.get(position).onResponse);

        // The item's title field serves as the Glide image source, loaded into the cover view.
        Glide.with(host).load(item.get(position).title).into(holder.cover);



        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String i = item.get(position).context;
                    listener.onItemClick(i);
                }
            }
        });

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A null or empty list gets no filter at all, so callers must handle a null return.
        if (item != null && item.size() > 0) {
            return new ItemFilter();
        } else {

            return null;
        }
    }

    public static final class MultiTypeAdapter {
        public TextView context;
        public TextView onResponse;
        public TextView data;
        public ImageView cover;
    }


    //对应过滤器器
    public final class ItemFilter extends Filter {
            @Override
        //过滤数据
        public FilterResults performFiltering(CharSequence chars) {

            // The constraint is never read, and each call yields a result holding the full list
            // and its size.
            return new ItemResults();
        }


        //重写
        @Override
        //结果不做处理
        public void publishResults(CharSequence constraint,FilterResults results) {

        }

        public final class ItemResults extends FilterResults {
            public ItemResults() {
                // Shares the adapter's list rather than copying it, and getFilter builds the
                // filter only while that list is non-empty.
                values = item;
                count =  item.size();
            }
        }
    }
}
