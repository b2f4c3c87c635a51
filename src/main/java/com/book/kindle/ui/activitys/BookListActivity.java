/*
 * Hosts a BookListFragment under a toolbar. The list address and screen title come from the
 * launching intent's "URL" and "TITLE" extras. The base class gets the layout through the
 * constructor. initObservers relies on initData having already found the toolbar.
 */
package com.book.kindle.ui.activitys;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.R;

import base.BaseActivity;

import app.ui.settings.BookListFragment;

import listeners.ActivityClickListener;

public class BookListActivity extends BaseActivity {
    /**
     * Passed to ActivityClickListener as its mode for the toolbar's navigation click.
     */
    public static final int mode = 0;

    public Toolbar toolbar;

    public String title, url;

    public ActionBar actionBar;

    public BookListActivity() {
        super(R.layout.activity_book_list);
    }

    @Override
    public final void initData() {
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public final void initObservers() {
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("TITLE");

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(mode, this));

        actionBar = getSupportActionBar();
        // getSupportActionBar can return null. The up arrow and title are set only when an action
        // bar exists, and the title is null if the "TITLE" extra was missing.
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace first removes any fragment already in the main container, such as one restored
        // after recreation, then adds a fresh list for the current url.
        transaction.replace(R.id.main, new BookListFragment(url), null);

        transaction.commit();
    }

    @Override
    public final void initListeners() {
    }

}
