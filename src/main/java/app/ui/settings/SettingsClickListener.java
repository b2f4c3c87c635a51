/*
 * Click handler for one settings row, chosen by the item index given at construction. Index 1 only
 * shows a toast. Index 0 and every other index open a page: in the host's right pane when the host
 * has one, otherwise in a separate activity started with a title string.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.SettingsRightActivity;
import com.book.kindle.ui.fragments.SettingsFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import util.Toaster;
import settings.SettingsRightFragment;

public class SettingsClickListener implements View.OnClickListener {
    public final int item;
    public final SettingsFragment host;

    public SettingsClickListener(SettingsFragment host, int item) {
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (item) {
            case 0:
                // Two-pane layout shows the page beside the settings; otherwise open a separate screen
                if (host.hasRightLayout) {
                    FragmentTransaction ft = host.requireActivity().getSupportFragmentManager().beginTransaction();
                    // The app name resource goes to the new fragment as its "type" argument.
                    final String type = host.context.getResources().getString(R.string.app_name);
                    final Fragment f = new SettingsRightFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    f.setArguments(bundle);
                    // replace swaps out whatever fragment fills the right pane, so repeated clicks
                    // do not stack fragments there.
                    ft.replace(R.id.settings_right_layout, f, null);
                    ft.commit();
                } else {
                    // The single-pane branch passes a fixed string literal, not the resource used
                    // in the two-pane branch.
                    SettingsRightActivity.start(host.context, "聚书");
                }
                break;
            case 1:
                Toaster
                        .show(host.getContext(), "暂不支持关闭")
                        .show();
                break;
            // Any index other than 0 and 1 lands here; for example, 2 shows AboutListFragment or
            // the matching activity.
            default:
                if (host.hasRightLayout) {
                    FragmentTransaction ft = host.requireActivity().getSupportFragmentManager().beginTransaction();
                    Fragment f = new AboutListFragment();
                    ft.replace(R.id.settings_right_layout, f, null);
                    ft.commit();
                } else {
                    SettingsRightActivity.start(host.context, "捐赠");
                }
        }
    }
}
