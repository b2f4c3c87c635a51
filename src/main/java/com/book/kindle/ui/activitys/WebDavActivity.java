/*
 * Shows a screen titled WebDav that hosts a new ContentFragment in its main container. initData
 * looks up the toolbar, and initObservers then installs it as the app bar, turns on the up arrow
 * and attaches a navigation listener. It finishes by replacing the container's content through a
 * fragment transaction.
 */
package com.book.kindle.ui.activitys;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.R;

import androidx.appcompat.app.ActionBar;

import fragments.ContentFragment;

import base.NavigationClickListener;
import base.BaseActivity;

public class WebDavActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public Toolbar toolbar;

    public ActionBar actionBar;

    public WebDavActivity() {
        super(R.layout.activity_web_dav);
    }

    @Override
    public final void initObservers() {
        // The toolbar field must already be set by initData when this runs, or it is still null
        // here.
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(2, this));
        actionBar = getAppBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("WebDav");
        }
        FragmentTransaction transaction = obtainFragmentHost().beginTransaction();
        transaction.replace(R.id.main, new ContentFragment());
        transaction.commit();
    }

    @Override
    public final void initData() {
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public final void initListeners() {
    }

}
