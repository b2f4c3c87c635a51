/*
 * Handles clicks on settings list items, with the action picked by the int fixed at construction.
 * Value 0 clears Glide's image caches, records the cache folder, resets the clicked row's subtitle
 * to a zero size and shows a toast. Any other value opens AppContext in the host's right pane when
 * it has one, otherwise it starts SettingsRightActivity.
 */
package settings;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.emoji2.text.u770bu4e66u770bu4e66u542cu4e66u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u8bfbu4e66;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.book.kindle.R;
import com.book.kindle.ui.activitys.SettingsRightActivity;
import com.book.kindle.ui.fragments.SettingsFragment;

import app.ui.settings.AppContext;
import es.dmoral.toasty.Toasty;
import data.Cache;

public class ShuDanItemClickListener
        implements View.OnClickListener {
    /**
     * Chooses the action: 0 clears the cache, and any other value, negative included, takes the
     * default branch.
     */
    public final int item;
    public final SettingsFragment host;

    public ShuDanItemClickListener(SettingsFragment host, int switcher) {
        this.item = switcher;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (item) {
            case 0 -> {
                SettingsFragment fragment = host;
                // Creates the shared Cache instance lazily, so it exists before the static Cache
                // call further down.
                if (Cache.instance == null) {
                    Cache.instance = new Cache();
                }
                Context context = fragment.context;
                // Disk cache must be cleared off the main thread.
                try {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // On the main thread, the disk-cache work is handed to a new thread built
                        // from the value 1 and the context, because clearDiskCache throws when it
                        // runs on the main thread.
                        new Thread(new u770bu4e66u770bu4e66u542cu4e66u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u8bfbu4e66(1, context)).start();
                    } else {
                        Glide glide = Glide.get(context);
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw new IllegalArgumentException("You must call this method on a background thread");
                        }
                        glide.clearDiskCache();
                    }
                } catch (Exception localException1) {
                    localException1.printStackTrace();
                }
                // Memory caches are cleared on the main thread only.
                try {
                    // Memory is cleared only on the main thread, where Util.assertMainThread
                    // passes; off the main thread this step is skipped without error.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        Glide glide = Glide.get(context);
                        Util.assertMainThread();
                        glide.clearMemory();
                    }
                } catch (Exception localException2) {
                    localException2.printStackTrace();
                }
                // The image cache folder under the external cache dir is deleted after clearing.
                Cache.setCacheDir(context.getExternalCacheDir() + "/image_manager_disk_cache");
                // The lookup searches only the clicked view's subtree, so each row using this
                // listener with item 0 must contain item_about_subtitle.
                TextView textView = (TextView) view.findViewById(R.id.item_about_subtitle);
                // The subtitle shows a fixed "0MB" formatted into tip_cache, not a measured size.
                Object[] objArray = new Object[]{"0MB"};

                textView.setText(fragment.resources().getString(R.string.tip_cache, objArray));
                Toasty.normal(fragment.context, fragment.resources().getString(R.string.clear_cache_ok)).show();
            }
            default -> {
                SettingsFragment fragment = host;
                // With a right pane, the fragment in settings_right_layout is replaced by a new
                // AppContext and the transaction is committed; without one, a separate activity is
                // started.
                if (fragment.hasRightLayout) {
                    FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.settings_right_layout, new AppContext(), null);
                    fragmentTransaction.commit();
                } else {
                    SettingsRightActivity.start(fragment.context, "\u5173\u4e8e");
                }
            }
        }
    }
}
