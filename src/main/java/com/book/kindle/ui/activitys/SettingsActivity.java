/*
 * Settings screen that inflates its layout through the base class constructor, makes the toolbar
 * its action bar with an up arrow and the settings title, and gives navigation clicks to a
 * CircleCropTransform built with index 1 and this activity.
 */
package com.book.kindle.ui.activitys;

import androidx.appcompat.widget.Toolbar;

import com.book.kindle.R;

import androidx.appcompat.app.ActionBar;

import base.CircleCropTransform;
import base.BaseActivity;

public class SettingsActivity extends BaseActivity {

  public static final int DEFAULT_INDEX = 0;

  public Toolbar toolbar;

  @Override
  public final void initData() {
    toolbar = findViewById(R.id.toolbar);
  }

  @Override
  public final void initObservers() {
    // Uses the toolbar found in initData, so initData must have run before this.
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getResources().getString(R.string.title_settings));
    }
  }

  @Override
  public final void initListeners() {
    toolbar.setNavigationOnClickListener(
        new CircleCropTransform(1, this)
    );
  }

  public SettingsActivity() {
    super(R.layout.settings_activity);
  }

}
