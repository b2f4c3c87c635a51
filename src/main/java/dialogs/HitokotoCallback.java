package dialogs;

import android.content.Context;

/**
 * The custom dialog (app.search.HitokotoCallback) under the name FragmentRootActivity's
 * movie-calendar about dialog uses; prepare must run before any setter or show(), as there.
 */
public class HitokotoCallback extends app.search.HitokotoCallback {

    public HitokotoCallback(Context context) {
        super(context);
    }
}
