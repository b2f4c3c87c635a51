package app.dialog;

import android.content.Context;

/**
 * The custom dialog (app.search.HitokotoCallback) under the name SearchActivity's search-source
 * about dialog uses; init must run before any setter or show(), as there.
 */
public class HitokotoCallback extends app.search.HitokotoCallback {

    public HitokotoCallback(Context context) {
        super(context);
    }
}
