/*
 * Dialog choice handler that passes the chosen index i and the string "today" to
 * PackageHelper.data, then shows host[i] as the row's subtitle, so host needs one entry per dialog
 * choice.
 */
package app.ui.settings;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.book.kindle.R;

import app.util.PackageHelper;

public final class SearchResultDispatcher
        implements DialogInterface.OnClickListener {
    public final View item;

    public final String[] host;

    @Override
    public final void onClick(DialogInterface di, int i) {
        PackageHelper.data(i,
                "today");
        ((TextView) this.item.findViewById(R.id.item_about_subtitle))
                .setText(this.host[i]);
    }

    public SearchResultDispatcher(View item,
                                  String[] host) {
        this.item = item;
        this.host = host;
    }
}
