/*
 * Base activity that sets the layout given to its constructor, then runs the data, listener and
 * observer hooks in that order. It records itself as the current activity and stays in the shared
 * AboutListAdapter.context list until destroyed.
 */
package base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.click.AboutListAdapter;
import app.ui.BaseCompatActivity;

public abstract class BaseActivity extends BaseCompatActivity {

    public static BaseActivity current;

    public int layoutRes;

    // The activity's lifecycle (getLifecycle()), for pagers and observers built in the init hooks.
    public final Lifecycle lifecycle = getLifecycle();

    public BaseActivity(int i) {
        this.layoutRes = i;
    }

    /**
     * This constructor leaves layoutRes at 0, so a subclass using it must set layoutRes before
     * onCreate.
     */
    public BaseActivity() {
    }

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initObservers();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before the hooks so they can find its views.
        setContentView(this.layoutRes);
        current = this;
        initData();
        initListeners();
        initObservers();
        // The contains check keeps each activity in the list at most once.
        if (!AboutListAdapter.context.contains(this)) {
            AboutListAdapter.context.add(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AboutListAdapter.context.remove(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
