/*
 * Click listener for the main activity: item 0 opens FragmentRootRightActivity with the bing_png
 * string resource as the "name" extra, and any other item asks the host to select a tab.
 */
package app.news;

import android.content.Intent;
import android.view.View;

import com.book.kindle.MainActivity;
import com.book.kindle.R;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;

public final class MultiTypeAdapter implements View.OnClickListener{

    public final int item;
    public final MainActivity host;

    public MultiTypeAdapter(MainActivity host, int item) {
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (item){
            case 0:
            String name = host.getResources().getString(R.string.bing_png);
            host.startActivity(new Intent(host, FragmentRootRightActivity.class).putExtra("name", name));
            break;

            default:
            // The clicked view's id, not item, picks which tab is selected.
            host.selectTab(view.getId());
            break;
        }
    }
}
