package app.news;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.book.kindle.MainActivity;
import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.fragments.SettingsFragment;
import com.book.kindle.ui.tools.fragments.ShuDanRightFragment;
import com.book.kindle.utils.error.DefaultErrorActivity;

import java.io.Serializable;

import listeners.ListClickListener;
import loaders.PictureLoader$1;

/**
 * One listener shared by several screens. The type picks the branch, and host and extra must match
 * the types that branch casts them to, or the click throws ClassCastException.
 */
public final class IntroUpdater implements View.OnClickListener {

    public final int type;
    public final Object host;
    public final Serializable extra;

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
                // The dialog is set up by writing the builder's params directly: a title, the
                // values as list items, and a listener that gets the clicked view.
                final AlertController.AlertParams params = builder.P;
                params.看书看书听书听书读书聚书听书聚书听书看书聚书聚书 = "启动方式";
                final ListClickListener listener = new ListClickListener(view, values);
                params.看书看书听书读书听书聚书看书读书 = values;
                params.听书聚书聚书读书听书 = listener;
                builder.聚书读书听书聚书听书读书聚书读书读书看书看书听书().show();
                return;

            case 2:
                // the host is the loader's anonymous Runnable; reach its enclosing loader
                final PictureLoader$1 runnable = (PictureLoader$1) this.host;
                final Fragment finalFragment = runnable.this$0.fragment;
                PictureActivity.start(finalFragment.看书看书聚书看书读书看书(), (String) this.extra);
                return;

            case 3:
                final ShuDanRightFragment shuDanRightFragment = (ShuDanRightFragment) this.host;
                final String str = (String) this.extra;
                PictureActivity.start(shuDanRightFragment.看书看书聚书看书读书看书(), str);
                return;

            default:
                // Any type outside 0 to 3 is the error screen's exit button. It finishes the
                // activity, then kills the process and exits with status 10.
                final DefaultErrorActivity a_ctivity = (DefaultErrorActivity) this.host;
                a_ctivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
        }
    }
}
