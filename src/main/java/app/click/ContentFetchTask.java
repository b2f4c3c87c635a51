package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.activitys.WebDavActivity;
import com.book.kindle.ui.tools.activitys.DedaoActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootActivity;
import com.book.kindle.utils.error.DefaultErrorActivity;

import java.lang.reflect.Field;

import base.BaseFragment;

import browser.BrowserActivity;

import crash.CopyErrorClickListener;
import crash.ErrorReport;

import picture.PictureLauncher;

import settings.CacheSettingsActivity;

/**
 * One listener serves several screens. The value of item picks the branch, and host must be of the
 * type that branch casts to, or onClick throws ClassCastException.
 */
public final  class ContentFetchTask implements View.OnClickListener {
    public final int item;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // Any item outside 0 to 7, including negative values, falls to the error-dialog branch, so
        // host must then be a DefaultErrorActivity.
        switch (item){
            case 0:
                SearchFragment host = (SearchFragment)  this.host;
                host.search(host.query);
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
                CacheSettingsActivity settings = (CacheSettingsActivity) this.host;
                settings.onButtonClick();
                break;
            case 4:
                BaseFragment baseFragment = (BaseFragment)  this.host;
                baseFragment.bindAdapter(baseFragment.adapter);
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
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity)  this.host;
                AlertDialog.Builder builder = new AlertDialog.Builder(defaultErrorActivity);
                builder.P.mTitle = "\u9519\u8bef\u8be6\u60c5";
                String errorDetails = ErrorReport.getErrorDetails(defaultErrorActivity, defaultErrorActivity.getIntent());
                AlertController.AlertParams params = builder.P;
                params.mMessage = errorDetails;
                params.看书聚书看书看书聚书聚书 = "\u5173\u95ed";
                params.看书看书聚书看书读书看书 = null;
                CopyErrorClickListener copyListener = new CopyErrorClickListener(defaultErrorActivity);
                params.聚书看书读书读书聚书 = "\u590d\u5236\u9519\u8bef";
                params.看书看书看书看书聚书听书读书听书看书读书看书听书 = copyListener;
                AlertDialog dialog = builder.create();
                dialog.show();
                // The lookup happens after show() because the dialog builds its content views only
                // then; before that it yields null.
                TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels,
                    // so the size is not scaled a second time.
                    messageView.setTextSize(0,
                            defaultErrorActivity.getResources()
                            .getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    messageView.setTextIsSelectable(true);
                    messageView.setTextColor(defaultErrorActivity.getResources().getColor(R.color.dialog_content));
                }
                // Recolor the title and message views held by the dialog's private controller
                try {
                    // If any looked-up field is absent, the catch leaves the dialog with its
                    // standard colors; the dialog is already shown either way.
                    Field alertField = AlertDialog.class
                            .getDeclaredField("\u805a\u4e66\u770b\u4e66\u8bfb\u4e66\u8bfb\u4e66\u805a\u4e66");
                    alertField.setAccessible(true);
                    Object controller = alertField.get(dialog);
                    // The title is set to -16777216, which is 0xFF000000, opaque black.
                    Field titleViewField = controller.getClass().getDeclaredField("mTitleView");
                    titleViewField.setAccessible(true);
                    ((TextView) titleViewField.get(controller)).setTextColor(-16777216);
                    // The message is set to -7829368, which is 0xFF888888, an opaque mid gray.
                    Field messageViewField = controller.getClass().getDeclaredField("mMessageView");
                    messageViewField.setAccessible(true);
                    ((TextView) messageViewField.get(controller)).setTextColor(-7829368);
                } catch (IllegalAccessException | NoSuchFieldException e) {
                }
                break;
        }
    }

    public ContentFetchTask(int item, Object host) {
        this.item = item;
        this.host = host;
    }
}
