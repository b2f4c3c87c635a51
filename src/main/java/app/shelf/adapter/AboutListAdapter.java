/*
 * Shows BookItem entries from the raw `context` list as rows inflated from item_bar, filling in
 * the title and author and loading the cover URL into the cover image with Glide. Each holder
 * caches the child views it has looked up, so findViewById runs once per id per holder. When
 * `data` is true and there is more than one item, the count is fixed at 1000 and each position is
 * mapped back into the list with a modulo, so the items repeat.
 */
package app.shelf.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;
import com.book.kindle.bases.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.shelf.listener.ItemClickListener;
import app.shelf.model.BookItem;

public abstract class AboutListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Turns loop mode on in getItemCount.
     */
    public boolean data;

    /**
     * Every element must be a BookItem, because binding casts it.
     */
    public ArrayList context = new ArrayList<>();

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewCacheHolder<T> h = (ViewCacheHolder<T>) holder;
        int dataSize = getDataSize();
        // With 3 items, position 7 maps to (7 + 3) % 3 = 1. The zero check prevents a modulo by
        // zero.
        int realPosition = dataSize == 0 ? 0 : (position + dataSize) % dataSize;
        Object t = context.get(realPosition);
        getDataSize();
        View view;
        // The BookItem field `context` is the title text.
        String title = ((BookItem) t).context;
        view = h.views.get(R.id.title);
        // Cache miss: find the view once and store it for later binds of this holder.
        if (view == null) {
            view = h.itemView.findViewById(R.id.title);
            h.views.put(R.id.title, view);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(title);
        }
        String author = ((BookItem) t).data;
        view = h.views.get(R.id.author);
        if (view == null) {
            view = h.itemView.findViewById(R.id.author);
            h.views.put(R.id.author, view);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(author);
        }
        // Glide is bound to the application context, not the row's own context.
        RequestBuilder<Drawable> request = Glide.with(BaseApplication.appContext)
                .load(((BookItem) t).coverUrl);
        view = h.views.get(R.id.cover);
        if (view == null) {
            view = h.itemView.findViewById(R.id.cover);
            h.views.put(R.id.cover, view);
        }
        // The cover view is cast to ImageView whatever type it was found as.
        request.into((ImageView) view);
    }

    @Override
    public final int getItemViewType(int position) {
        int dataSize = getDataSize();
        if (dataSize != 0) {
            int realPosition = (position + dataSize) % dataSize;
        }
        // Every row uses view type 0, which matches onCreateViewHolder ignoring viewType.
        return 0;
    }

    /**
     * One item, or loop mode off, gives the plain data size, for example 1 rather than 1000.
     */
    @Override
    public final int getItemCount() {
        // In loop mode a large fixed count lets the positions wrap around the data
        return data && getDataSize() > 1 ? 1000 : getDataSize();
    }

    public final int getDataSize() {
        return context.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bar, parent, false);
        ViewCacheHolder<T> h = new ViewCacheHolder<>(view);
        view.setOnClickListener(new ItemClickListener(2, this, h));
        return h;
    }
}
