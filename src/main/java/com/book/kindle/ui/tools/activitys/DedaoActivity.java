/*
 * Shows a screen from the activity_dedao layout: it finds its toolbar, makes it the action bar
 * with a title, up arrow and shared navigation listener, then puts a BannerFragment in the main
 * container. The toolbar field is set in initData and read in initObservers, so initData must run
 * first.
 */
package com.book.kindle.ui.tools.activitys;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.R;

import androidx.appcompat.app.ActionBar;

import fragments.BannerFragment;

import common.NavigationClickListener;
import common.BaseActivity;

public class DedaoActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public DedaoActivity() {
        super(R.layout.activity_dedao);
    }

    @Override
    public final void initData() {
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public final void initObservers() {
        setToolbar(toolbar);
        // Set after the toolbar becomes the action bar, which replaces the navigation listener.
        // Shared listener class; id 5 selects this activity's navigation action
        toolbar.setNavigationOnClickListener(new NavigationClickListener(5, this));

        final ActionBar loadingView = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if (loadingView != null) {
            loadingView.setTitle("得到资源");
            loadingView.setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in R.id.main, so running this again leaves a single
        // BannerFragment. Nothing is added to the back stack, so Back does not undo it.
        transaction.replace(R.id.main, new BannerFragment());
        transaction.commit();
    }

    @Override
    public final void initListeners() {
    }
}
