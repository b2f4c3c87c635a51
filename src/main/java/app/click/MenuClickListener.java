/*
 * Routes one click to one of several screen actions, chosen by the integer passed at construction:
 * closing a screen, starting a search, opening a link or directory listing, swapping a settings
 * pane, showing a toast, starting a network fetch, or sending a crash report. The constructor
 * stores both the case number and the object the chosen case works on. When a click arrives, the
 * switch casts that object to the type its case expects and acts on it. Any number outside 0 to 10
 * falls to the crash-report branch.
 */
package app.click;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.books.ui.CircleCropTransform;
import app.callback.StoryLoader;
import app.dav.ui.ActivityResultDispatcher;
import app.net.HttpClient;
import app.news.BookHolder;
import app.tools.HostActivity;
import app.tools.IntroUpdater;
import app.ui.settings.BannerFragment;
import app.util.AppInfoUtils;
import okhttp3.FormBody;
import settings.SettingsRightFragment;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.SearchActivity;
import com.book.kindle.ui.activitys.SettingsActivity;
import com.book.kindle.ui.activitys.SettingsRightActivity;
import com.book.kindle.ui.activitys.WebViewActivity;
import com.book.kindle.ui.fragments.SettingsFragment;
import com.book.kindle.ui.tools.activitys.FragmentRootActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;
import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;
import com.book.kindle.utils.error.DefaultErrorActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MenuClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch and fixes which concrete type host must be; an unmatched value
     * reaches the default branch, which needs a DefaultErrorActivity.
     */
    public final int item;
    /**
     * Untyped on purpose so one listener class serves many screens; each branch casts it, so a
     * host that does not match its item throws ClassCastException on click.
     */
    public final Object host;


    public MenuClickListener(int i, Object obj) {
        this.item = i;
        this.host = obj;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.item) {
            case 0: {
                // Re-runs the search with the fragment's current keyword rather than reading any
                // input from the clicked view.
                final SearchFragment searchFragment =  (SearchFragment) this.host;
                searchFragment.showSearching(searchFragment.keyword);
                return;
            }
            case 1: {
                // Cases 1, 2 and 7 only close their hosting activity; the static constant each
                // reads does not affect the result.
                Activity activity = (SettingsActivity) this.host;
                final int i = SettingsActivity.DEFAULT_INDEX;
                activity.finish();
                return;
            }
            case 2: {
                final Activity activity2 =  (WebViewActivity) this.host;
                final int i2 = WebViewActivity.NO_INDEX;
                activity2.finish();
                return;
            }
            case 3: {

                final CircleCropTransform.FileDir fileDir = (CircleCropTransform.FileDir) this.host;
                // Adds the entry's data and a trailing slash to the fixed base path, so data
                // "books" yields a listing path ending in "/books/".
                ActivityResultDispatcher.listDirectory(new StringBuilder("https://dav.jianguoyun.com/dav/").append(fileDir.data).append("/").toString());
                return;
            }

            case 4: {

                final SettingsFragment settingsFragment =  (SettingsFragment) this.host;
                // In the two-pane layout the target fragment is placed in the right pane of the
                // same activity; otherwise a separate activity is started with the title string.
                if (settingsFragment.hasRightLayout) {
                    FragmentManager supportFragmentManager = settingsFragment.getActivity().getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    // Replace removes any fragment already in the right pane, so repeated clicks
                    // leave exactly one BannerFragment there.
                    fragmentTransaction.replace(R.id.settings_right_layout, new BannerFragment(), null);
                    fragmentTransaction.commit();
                    return;
                } else {
                    SettingsRightActivity.start(settingsFragment.context, settingsFragment.getActivity().getResources().getString(R.string.title_github));
                    return;
                }
            }

            case 5: {
                final SettingsRightFragment runnable = (SettingsRightFragment) this.host;
                runnable.getClass();

                Uri uri = Uri.parse("https://files.example/download");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // the enclosing page of the nested anonymous class opens the link
                runnable.startActivity(intent);

                return;
            }
            case 6: {
                final FragmentRootActivity fragmentRootActivity = (FragmentRootActivity) this.host;
                fragmentRootActivity.getClass();

                Toast.makeText(fragmentRootActivity, "感谢了解", Toast.LENGTH_SHORT).show();

                return;
            }
            case 7: {

                final Activity activity4 =  (FragmentRootRightActivity) this.host;
                final int i4 = FragmentRootRightActivity.MODE_DEFAULT;
                activity4.finish();
                return;
            }

            case 8: {
                MovieCalendarRightFragment movieCalendarRightFragment =  (MovieCalendarRightFragment) this.host;
                // Passes the fragment's stored keyword to the search screen instead of searching
                // in place.
                SearchActivity.start(movieCalendarRightFragment.getContext(), movieCalendarRightFragment.keyword);
                return;
            }
            case 9: {
                HostActivity hostActivity =  (HostActivity) this.host;
                final int i6 = HostActivity.DEFAULT_INDEX;
                hostActivity.getClass();
                // The request is asynchronous; BookHolder receives the response with the activity
                // so it can update that screen later.
                HttpClient.get("https://api.wer.plus/api/djt", new BookHolder(hostActivity));
                return;
            }
            case 10: {

                final IntroUpdater introUpdater =  (IntroUpdater) this.host;
                final ExtendedFloatingActionButton floatingActionButton = IntroUpdater.fab;
                introUpdater.getClass();
                ExtendedFloatingActionButton floatingActionButton2 = IntroUpdater.fab;
                // Collapses the shared static button before the request starts, so it is already
                // shrunk while the fetch is pending.
                floatingActionButton2.shrink();
                HttpClient.get("https://m.dushu.com/meiwen/random/", new StoryLoader(6, introUpdater));
                return;
            }


            default: {

                // Fallback branch: builds a plain-text crash report from the crash activity's
                // intent extras and device facts, then posts it.
                final DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.host;
                final int i7 = DefaultErrorActivity.DEFAULT_INDEX;
                Intent intent2 = defaultErrorActivity.getIntent();
                Application application = AppInfoUtils.app;
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // A null build-date string becomes empty so the report line never shows "null";
                // the helper is called twice when its result is non-null.
                String format = AppInfoUtils.format(defaultErrorActivity, simpleDateFormat) == null ? "" : AppInfoUtils.format(defaultErrorActivity, simpleDateFormat);
                String str2 = "Unknown";

                // Any lookup failure leaves the version as "Unknown" instead of stopping the
                // report.
                try {
                    str2 = defaultErrorActivity.getPackageManager().getPackageInfo(defaultErrorActivity.getPackageName(), 0).versionName;
                } catch (Exception unused) {
                }

                long time = date.getTime();
                StringBuilder stringBuilder2 = new StringBuilder("生成版本: " + str2 + " \n");
                stringBuilder2.append("生成日期: " + format + " \n");
                stringBuilder2.append("当前日期: " + simpleDateFormat.format(date) + " \n");
                stringBuilder2.append("设备: " + AppInfoUtils.device() + " \n");
                // Example: release "13" with SDK 33 gives "Android 13 (SDK 33)", followed by a
                // blank line before the stack trace heading.
                stringBuilder2.append("操作系统版本: Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") \n \n");
                stringBuilder2.append("堆栈跟踪:  \n");
                stringBuilder2.append(intent2.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE"));
                String stringBuilder3 = stringBuilder2.toString();
                String stringExtra = intent2.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_ACTIVITY_LOG");

                // The activity log and the custom data sections are appended only when their
                // extras exist, so a missing extra adds no empty heading.
                if (stringExtra != null) {
                    stringBuilder3 = new StringBuilder(stringBuilder3).append("\n用户操作: \n").append(stringExtra).toString();
                }
                String stringExtra2 = intent2.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_CUSTOM_CRASH_DATA");
                if (stringExtra2 != null) {
                    stringBuilder3 = new StringBuilder(stringBuilder3).append("\n其他数据: \n").append(stringExtra2).toString();
                }
                // The whole report travels as a single form field named "error".
                FormBody.Builder errorReport = new FormBody.Builder();
                errorReport.add("error", stringBuilder3);
                // The post runs on a new thread so the network call stays off the UI thread; the
                // callback object receives the activity to handle the reply.
                new Thread(new helper.IntroUpdater("https://api.example/api/update/", errorReport.build(), new app.report.CircleCropTransform(defaultErrorActivity))).start();
                return;
            }
        }
    }
}
