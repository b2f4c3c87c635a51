/*
 * Acts only as an entry screen. While it is being created, it starts MainActivity and finishes
 * itself, so pressing back from the main screen does not return here.
 */
package com.book.kindle.ui.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.book.kindle.MainActivity;
import com.book.kindle.R;

import base.BaseActivity;

public class LauncherActivity extends BaseActivity {

    public LauncherActivity() {
        super(R.layout.activity_launcher);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Bundle().putString("url", "https://img2.doubanio.com/view/subject/m/public/s34139971.jpg");

        //跳转到APP主容器
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The three setup hooks stay empty because the activity closes itself during onCreate.
     */
    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initObservers() {

    }
}
