package app.click;

import android.view.View;

/**
 * A page that inflates the layout given to the constructor (app.base.BaseFragment) and finds its
 * views in setupViews.
 */
public abstract class BaseFragment extends app.base.BaseFragment {

    public BaseFragment(int layoutRes) {
        super(layoutRes);
    }

    public abstract void setupViews(View view);

    @Override
    public final void initView(View view) {
        setupViews(view);
    }
}
