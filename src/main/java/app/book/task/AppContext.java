/*
 * Routes clicks to one of three actions, chosen by the position fixed in the constructor. Position
 * 0 shows a short thank-you toast through StoryLoader. Position 1 hands the clicked view's id to
 * the host activity's afterTabActivity. Any other value runs a storage-read permission flow. That
 * flow checks the permission through PermissionHelper and, when it is not held, opens one of two
 * HitokotoCallback dialogs, picked by a boolean that is only computed on API 23 and above. Both
 * fields are set once in the constructor and only read afterwards.
 */
package app.book.task;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.u542cu4e66u805au4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u770bu4e66u542cu4e66u805au4e66;

import com.book.kindle.MainActivity;

import app.kindle.helper.CancelClickListener;
import app.kindle.helper.SearchResultDispatcher;
import app.kindle.helper.ShuDanItemClickListener;
import app.kindle.helper.StoryLoader;
import app.notice.NoticeHelper;
import permission.PermissionHelper;
import app.search.HitokotoCallback;

public final class AppContext implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 falls into the permission flow.
     */
    public final int item;
    public final MainActivity host;

    public AppContext(MainActivity activity, int position) {
        item = position;
        host = activity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (item) {
            default: {
                MainActivity localafterActivity2 = MainActivity.currentActivity;

                MainActivity activity = this.host;

                // A result of 0 counts as already granted, so only a notice is shown and no dialog
                // opens.
                if (PermissionHelper.checkPermission(activity,
                "android.permission.READ_EXTERNAL_STORAGE") == 0) {

                    NoticeHelper.showRationale("已经有权限");

                } else {
                    boolean bool = false;
                    // Below API 23 bool stays false, so older devices always take the
                    // first-request branch.
                    boolean eq = Build.VERSION.SDK_INT >= 23;

                     if (eq) {

                        bool = u542cu4e66u805au4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u770bu4e66u542cu4e66u805au4e66.看书看书听书读书听书聚书看书读书(activity);

                     }


                    String rationale = "";
                    if (bool) {
                        // permission was requested before but not granted
                        rationale = "已申请,未时授权";
                        NoticeHelper.showRationale(rationale);


                        // This branch's dialog has only a positive button, wired to
                        // ShuDanItemClickListener, and keeps its default cancelable setting.
                        HitokotoCallback localStorageInfoHelper2 = new HitokotoCallback(
                                activity);

                        localStorageInfoHelper2.initView();

                        localStorageInfoHelper2.setTitle("未授权权限");

                        localStorageInfoHelper2.data.hide();

                        ShuDanItemClickListener localShuDanItemClickListener = new ShuDanItemClickListener(
                                activity);

                        localStorageInfoHelper2.setPositiveButton("", localShuDanItemClickListener);

                        localStorageInfoHelper2.show();
                    } else {
                        // first time
                        rationale = "第一次申请权限";
                        NoticeHelper.showRationale(rationale);

                        HitokotoCallback downstairs = new HitokotoCallback(
                                activity);

                        downstairs.initView();

                        downstairs.setTitle("权限申请");

                        downstairs.data.hide();

                        // Unlike the other branch, this dialog cannot be dismissed with back or an
                        // outside touch, so the user must press one of its two buttons.
                        downstairs.dialog.setCancelable(false);

                        SearchResultDispatcher listener = new SearchResultDispatcher(
                                activity);

                        downstairs.setPositiveButton("", listener);

                        CancelClickListener cancelListener = new CancelClickListener();

                        // The cancel label is passed to onResponse together with
                        // CancelClickListener, which makes this the only dialog here with a second
                        // button.
                        downstairs.onResponse("取消", cancelListener);

                        downstairs.show();

                    }

                }

                return;

            }
            case 1: {
                MainActivity localafterTabActivity = MainActivity.currentActivity;
                // Passes the clicked view's id, so one listener built with position 1 can serve
                // several views.
                this.host.afterTabActivity(paramView.getId());
                return;
            }
            case 0: {
                MainActivity localActivity = MainActivity.currentActivity;
                StoryLoader
                        .makeText(this.host, "感谢了解").show();
                return;
            }

        }
    }
}
