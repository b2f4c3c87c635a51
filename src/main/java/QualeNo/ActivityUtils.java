/*
 * Checks the storage read permission for a MainActivity and, when it is missing, shows a
 * GutenbergSearchFragment dialog. After an earlier refusal the dialog has only a positive button;
 * on a first request it also offers a skip option. The method returns true only when the
 * permission is already held. Otherwise it shows the dialog and returns false, so the caller must
 * not assume access yet.
 */
package QualeNo;

import android.os.Build;

import com.book.kindle.MainActivity;

import compat.PermissionCompat;
import logging.LogHelper;
import permissions.PermissionRequester;

public final class ActivityUtils {

    // 检查储存空间读取权限,未授权时弹出申请对话框
    public static boolean requestStoragePermission(MainActivity mainActivity) {
        // Any result other than 0 counts as not granted.
        if (PermissionCompat.checkPermission(mainActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            int requestCode = PermissionRequester.requestCode;
            //判断用户是否拒绝 再次询问?----6.0以上
            boolean shouldShowRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? androidx.appcompat.widget.u542cu4e66u805au4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u770bu4e66u542cu4e66u805au4e66.看书看书听书读书听书聚书看书读书(mainActivity)
                    : false;
            //为true表示用户曾经拒绝,false仍有可能是第一次
            if (shouldShowRequest) {
                LogHelper.log("\u5df2\u7533\u8bf7,\u672a\u65f6\u6388\u6743");
                GutenbergSearchFragment searchFragment = new GutenbergSearchFragment(mainActivity);
                searchFragment.create();
                searchFragment.setTitle("未授权权限");
                searchFragment.hideMessage();
                searchFragment.setPositiveButton(new PermissionDeniedClickListener(mainActivity));
                searchFragment.show();
            } else {
                LogHelper.log("第一次申请权限");
                GutenbergSearchFragment searchFragment = new GutenbergSearchFragment(mainActivity);
                searchFragment.create();
                searchFragment.setTitle("权限申请");
                searchFragment.hideMessage();
                searchFragment.setPositiveButton(new PermissionRequestClickListener(mainActivity));
                searchFragment.setNegativeButton("暂不授权", new SkipPermissionClickListener());
                searchFragment.show();
            }
            // False even though the dialog may still lead to a grant; the outcome arrives later
            // through the dialog's buttons.
            return false;
        }
        LogHelper.log("已经有权限");
        return true;
    }


}
