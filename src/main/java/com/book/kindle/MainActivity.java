package com.book.kindle;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.ui.fragments.SettingsFragment;

import QualeNo.ActivityUtils;
import app.book.task.CallbackDispatcher;
import app.kindle.helper.HttpUtils;
import app.news.MultiTypeAdapter;
import app.ui.settings.HomeFragment;

/**
 * The app's main container, started by LauncherActivity: the daily picture on top, the pages (home,
 * settings) in R.id.main and a tab bar below. On start it checks for an update and for the storage
 * permission.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The first MainActivity created; listeners start activities through it.
     */
    public static MainActivity instance;
    /**
     * The MainActivity last created or resumed; dialogs are built on it.
     */
    public static MainActivity currentActivity;

    /**
     * Request code of the storage permission request.
     */
    public static final int REQUEST_CODE = 1;

    public static final String UPDATE_URL = "https://updates.example/api/updata.php";

    public ImageView headerImage;
    public TextView[] tabs;
    public Fragment[] pages;
    public int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (instance == null) {
            instance = this;
        }
        currentActivity = this;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // 顶栏: the daily picture; a tap opens the Bing wallpaper page
        headerImage = new ImageView(this);
        headerImage.setImageResource(R.drawable.appbar_image);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headerImage.setOnClickListener(new MultiTypeAdapter(this, 0));
        root.addView(headerImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(140)));

        FrameLayout main = new FrameLayout(this);
        main.setId(R.id.main);
        root.addView(main, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        // 底栏: one tab per page; a tap selects the tab by the view's id
        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(0xFFFFFFFF);
        String[] titles = {"首页", "设置"};
        tabs = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setId(View.generateViewId());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new MultiTypeAdapter(this, 1));
            tabs[i] = tab;
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, dp(52), 1.0f));
        }
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        pages = new Fragment[]{new HomeFragment(), new SettingsFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.add(R.id.main, page);
            transaction.hide(page);
        }
        transaction.commit();
        // 显示第一页
        selectTab(tabs[0].getId());

        // 检查更新: the reply is handled on the UI thread by CallbackDispatcher type 0
        HttpUtils.getAsync(UPDATE_URL, new CallbackDispatcher(0, this));
        // 检查储存权限
        ActivityUtils.requestStoragePermission(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
    }

    /**
     * Shows the page whose tab has the given view id; an id of no tab changes nothing.
     */
    public void selectTab(int id) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() != id || i == currentTab) {
                continue;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentTab >= 0) {
                transaction.hide(pages[currentTab]);
            }
            transaction.show(pages[i]);
            transaction.commit();
            currentTab = i;
            for (int j = 0; j < tabs.length; j++) {
                tabs[j].setTextColor(getResources().getColor(j == i ? R.color.main_color : R.color.gray));
            }
            return;
        }
    }

    /**
     * The tab switch under the name the click handlers use.
     */
    public void afterTabActivity(int id) {
        selectTab(id);
    }

    public final int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
