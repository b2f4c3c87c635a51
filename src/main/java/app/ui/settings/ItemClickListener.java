package app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.SearchActivity;

import adapter.ItemData;
import listener.OnItemClickListener;
import model.Item;
import util.Http;
import util.ReviewDialog;

public final class ItemClickListener implements OnItemClickListener {
    public final ReviewListFragment context;

    public ItemClickListener(ReviewListFragment context) {
        this.context = context;
    }

    @Override
    public final void onItemClick(int position, View v, ItemData data) {
        // Dispatches on the id of the tapped child view. Any other id does nothing.
        switch (v.getId()) {
            case R.id.onClick:
                View view = LayoutInflater.from(context.getContext()).inflate(R.layout.main_dialog, null, false);
                ReviewDialog reviewDialog = new ReviewDialog(context.getContext());
                reviewDialog.setContentView(view);
                // The dialog is shown before the request returns. StoryLoader gets the inflated
                // view and position to fill it later.
                reviewDialog.show();
                // Load the full review text into the dialog
                Http.get(
                        "https://book.douban.com/j/review/" + ((Item) data.items.get(position)).id + "/full",
                        new StoryLoader(position, view, this, data));
                break;
            case R.id.onClick1:
                // Starts a search using the tapped item's title.
                SearchActivity.start(context.getContext(), ((Item) data.items.get(position)).title);
            default:
                break;
        }

    }
}
