package QualeNo;

import android.content.Context;
import android.view.View;

import app.search.HitokotoCallback;

/**
 * The dialog helper as the permission prompts of ActivityUtils drive it: create() builds the
 * views, hideMessage() keeps the content line hidden, and setPositiveButton(listener) keeps the
 * default button label.
 */
public final class GutenbergSearchFragment extends HitokotoCallback {

    public GutenbergSearchFragment(Context context) {
        super(context);
    }

    public final void create() {
        initView();
    }

    public final void hideMessage() {
        this.contentSet = false;
        this.contentText.setVisibility(View.GONE);
    }

    public final void setPositiveButton(View.OnClickListener listener) {
        setPositiveButton("", listener);
    }
}
