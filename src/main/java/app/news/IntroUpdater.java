/*
 * Handles a click in one of several ways chosen by the type number, which also decides how host
 * and extra are cast. Types 0, 2 and 3 open PictureActivity with the extra string, taking a
 * context from the host. Type 1 shows a titled list dialog of the extra string array. Every other
 * value finishes the host activity and ends the process. Host and extra must suit the type,
 * because a mismatch throws ClassCastException only when the view is clicked.
 */
package app.news;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.book.kindle.MainActivity;
import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.fragments.SettingsFragment;
import com.book.kindle.ui.tools.fragments.ShuDanRightFragment;
import com.book.kindle.utils.error.DefaultErrorActivity;

import java.io.Serializable;

import app.ui.settings.SearchResultDispatcher;

public class IntroUpdater implements View.OnClickListener {

    public final int type;
    public final Object host;
    public final Serializable extra;

    /**
     * The arguments come as host, extra, type, which differs from the field order; extra is
     * Serializable, so it can hold either a String or a String[].
     */
    public IntroUpdater(Object host, Serializable extra, int type) {
        this.type = type;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                final MainActivity activity = (MainActivity) this.host;
                final String name = (String) this.extra;
                PictureActivity.start(activity, name);
                return;

            case 1:
                final SettingsFragment fragment = (SettingsFragment) this.host;
                final String[] values = (String[]) this.extra;
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.看书看书聚书看书读书看书());
                // The dialog is set up through the builder: a title, the values as list items,
                // and a listener that gets the clicked view.
                builder.setTitle("启动方式");
                final SearchResultDispatcher listener = new SearchResultDispatcher(view, values);
                builder.setItems(values, listener);
                builder.create().show();
                return;

            case 2:
                // the host is the loader that filled the poster
                final ImageRequestBuilder loader = (ImageRequestBuilder) this.host;
                // Here the context comes through the loader's fragment field rather than from the
                // host itself.
                PictureActivity.start(loader.fragment.requireContext(), (String) this.extra);
                return;

            case 3:
                final ShuDanRightFragment shuDanRightFragment = (ShuDanRightFragment) this.host;
                final String str = (String) this.extra;
                PictureActivity.start(shuDanRightFragment.看书看书聚书看书读书看书(), str);
                return;

            // This branch is reached for any type other than 0 to 3, negatives included, so the
            // host must then be a DefaultErrorActivity.
            default:
                final DefaultErrorActivity a_ctivity = (DefaultErrorActivity) this.host;
                a_ctivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
        }
    }
}
