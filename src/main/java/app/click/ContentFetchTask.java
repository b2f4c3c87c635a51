/*
 * A click listener that runs one of several actions, chosen by an integer selector fixed at
 * construction, against an untyped host object. Each case casts the host to the type that selector
 * expects, then asks it to search, launch a picture, load a page, check for updates or finish. Any
 * selector outside zero to seven falls to the default branch, which shows a crash-details dialog
 * with close and copy buttons.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.activitys.WebDavActivity;
import com.book.kindle.ui.tools.activitys.DedaoActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootActivity;
import com.book.kindle.utils.error.DefaultErrorActivity;

import java.lang.reflect.Field;

import app.news.BrowserActivity;
import app.search.BaseFragment;
import settings.SettingsRightFragment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import crash.CopyErrorClickListener;

import picture.PictureLauncher;

/**
 * Both fields are final, so an instance always does the same thing; the clicked view is ignored.
 */
public class ContentFetchTask implements View.OnClickListener {
    /**
     * Values 0 through 7 each have a case; every other value, negatives included, reaches default.
     */
    public final int item;
    /**
     * Its runtime type must suit item, for example item 2 needs a WebDavActivity, or the cast
     * throws ClassCastException on click.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (item){
            case 0:
                SearchFragment host = (SearchFragment)  this.host;
                host.showSearching(host.keyword);
                break;
            case 1:
                PictureActivity host1 = (PictureActivity)  this.host;
                PictureLauncher.launch(host1,host1.imageUrl);
                break;
            case 2:
                WebDavActivity activity = (WebDavActivity)  this.host;
                activity.finish();
                break;
            case 3:
                SettingsRightFragment settings = (SettingsRightFragment) this.host;
                settings.checkForUpdate();
                break;
            case 4:
                BaseFragment baseFragment = (BaseFragment)  this.host;
                baseFragment.startSearch(baseFragment.bookName);
                break;
            case 5:
                DedaoActivity dedaoActivity = (DedaoActivity) this.host;
                dedaoActivity.finish();
                break;
            case 6:
                FragmentRootActivity fragmentRootActivity = (FragmentRootActivity) this.host;
                fragmentRootActivity.finish();
                break;
            case 7:
                BrowserActivity browserActivity = (BrowserActivity)  this.host;
                browserActivity.loadUrl(browserActivity.url);
                break;
            default:
                // Must be a DefaultErrorActivity: its intent supplies the error details and it is
                // the dialog's context.
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity)  this.host;
                AlertDialog.Builder builder = new AlertDialog.Builder(defaultErrorActivity);
                builder.setTitle("\u9519\u8bef\u8be6\u60c5");
                String errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(defaultErrorActivity, defaultErrorActivity.getIntent());
                builder.setMessage(errorDetails);
                builder.setPositiveButton("\u5173\u95ed", null);
                CopyErrorClickListener copyListener = new CopyErrorClickListener(defaultErrorActivity);
                builder.setNeutralButton("\u590d\u5236\u9519\u8bef", copyListener);
                AlertDialog dialog = builder.create();
                // Shown before the lookup below, because the dialog's views exist only after show.
                dialog.show();
                TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    // Unit 0 means pixels, matching getDimension, which already returns pixels, so
                    // the size is not scaled twice.
                    messageView.setTextSize(0,
                            defaultErrorActivity.getResources()
                            .getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    messageView.setTextIsSelectable(true);
                    messageView.setTextColor(defaultErrorActivity.getResources().getColor(R.color.dialog_content));
                }
                // Recolor the title and message views held by the dialog's private controller
                try {
                    // If a private field is not found, the catch stops the recoloring there, and
                    // the message keeps the color set above.
                    Field alertField = AlertDialog.class
                            .getDeclaredField("mAlert");
                    alertField.setAccessible(true);
                    Object controller = alertField.get(dialog);
                    Field titleViewField = controller.getClass().getDeclaredField("mTitleView");
                    titleViewField.setAccessible(true);
                    ((TextView) titleViewField.get(controller)).setTextColor(-16777216);
                    Field messageViewField = controller.getClass().getDeclaredField("mMessageView");
                    messageViewField.setAccessible(true);
                    ((TextView) messageViewField.get(controller)).setTextColor(-7829368);
                } catch (IllegalAccessException | NoSuchFieldException e) {
                }
                break;
        }
    }

    /**
     * Nothing is checked here; a mismatched item and host only fails when clicked.
     */
    public ContentFetchTask(int item, Object host) {
        this.item = item;
        this.host = host;
    }
}
