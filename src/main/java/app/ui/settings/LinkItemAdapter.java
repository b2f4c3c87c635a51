package app.ui.settings;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.book.kindle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONObject;

import app.click.ContentHelper;

/**
 * Fills the full-review dialog (layout main_dialog) on the UI thread once the review text has
 * arrived. The title shows the review's title and opens the review's link when tapped; the
 * content shows the "html" field of the JSON reply. Any status other than 200, or a reply that
 * cannot be read, leaves the dialog as it was.
 */
public final class LinkItemAdapter implements Runnable {
    public final int code;
    public final int position;
    public final View view;
    public final BookHolder holder;
    public final BaseQuickAdapter adapter;
    public final String body;

    public LinkItemAdapter(int code, int position, View view, BookHolder holder,
                           BaseQuickAdapter adapter, String body) {
        this.code = code;
        this.position = position;
        this.view = view;
        this.holder = holder;
        this.adapter = adapter;
        this.body = body;
    }

    @Override
    public final void run() {
        if (code == 200) {
            try {
                String html = new JSONObject(body).getString("html");
                TextView title = view.findViewById(R.id.title);
                TextView content = view.findViewById(R.id.content);
                title.setText(((ContentHelper) adapter.getData().get(position)).detail);
                title.setOnClickListener(new SaoCallback(holder, adapter, position));
                content.setText(Html.fromHtml(html));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
