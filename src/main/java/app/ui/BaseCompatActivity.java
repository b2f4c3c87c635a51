package app.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * The AppCompat activity under app.click.BaseActivity; the short names are the ones the
 * activities use for their action bar, toolbar and fragment manager.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    public final ActionBar getAppBar() {
        return getSupportActionBar();
    }

    public final ActionBar findLoadingView() {
        return getSupportActionBar();
    }

    public final ActionBar getLoadingView() {
        return getSupportActionBar();
    }

    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager obtainFragmentHost() {
        return getSupportFragmentManager();
    }
}
