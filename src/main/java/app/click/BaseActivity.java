package app.click;

/**
 * The activity base (base.BaseActivity: layout, then initData, initListeners, initObservers)
 * under the name SearchActivity extends.
 */
public abstract class BaseActivity extends base.BaseActivity {

    public BaseActivity(int i) {
        super(i);
    }
}
