/*
 * Shows one settings detail page chosen by a "type" string extra. start launches it with that
 * extra, and initObservers uses the same string as the toolbar title and to choose which fragment
 * fills the activity_settings_right container. Navigation clicks go to an IndexedClickListener
 * built with index 2 and this activity.
 */
package com.book.kindle.ui.activitys;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.R;

import androidx.appcompat.app.ActionBar;

import fragment.AboutFragment;
import fragment.BannerFragment;
import fragment.JokeHost;
import fragment.AppFragment;

import base.BaseActivity;

import listener.IndexedClickListener;

public class SettingsRightActivity extends BaseActivity {

  public static final int DEFAULT_TYPE_INDEX = 0;

  public String type;
  public Toolbar toolbar;

  public SettingsRightActivity() {
    super(R.layout.activity_settings_right);
  }

  @Override
  public final void initData() {
    toolbar = findViewById(R.id.toolbar);
  }

  @Override
  public final void initObservers() {
    // If the intent carries no "type" extra, type is null here and the equals calls below are made
    // on null.
    type = getIntent().getStringExtra("type");
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(type);
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Each branch compares against a resource string, so callers must pass exactly that text; for
    // example start(context, getString(R.string.about)) shows AboutFragment. An unmatched type
    // commits nothing and leaves the container as the layout defines it.
    if (type.equals(getResources().getString(R.string.about))) {
      transaction.replace(R.id.activity_settings_right, new AboutFragment(), null);
      transaction.commit();
    } else if (type.equals(getResources().getString(R.string.app_name))) {
      transaction.replace(R.id.activity_settings_right, new AppFragment(), null);
      transaction.commit();
    } else if (type.equals(getResources().getString(R.string.title_github))) {
      transaction.replace(R.id.activity_settings_right, new BannerFragment(), null);
      transaction.commit();
    } else if (type.equals("捐赠")) {
      transaction.replace(R.id.activity_settings_right, new JokeHost(), null);
      transaction.commit();
    }
  }

  @Override
  public final void initListeners() {
    toolbar.setNavigationOnClickListener(
        new IndexedClickListener(2, this)
    );
  }

  /**
   * The given text becomes both the toolbar title and the fragment selector.
   */
  public static void start(Context context, String type) {
    context.startActivity(new Intent(context, SettingsRightActivity.class).putExtra("type", type));
  }
}
