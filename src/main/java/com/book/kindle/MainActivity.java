package com.book.kindle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.ui.activitys.SettingsActivity;
import com.book.kindle.ui.activitys.TestActivity;
import com.book.kindle.ui.activitys.WebDavActivity;
import com.book.kindle.ui.tools.activitys.DedaoActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;

import java.util.Calendar;

import QualeNo.ActivityUtils;
import app.book.task.CallbackDispatcher;
import app.kindle.helper.HttpUtils;
import app.news.MultiTypeAdapter;
import app.search.ActivityProvider;
import app.ui.settings.HitokotoCallback;
import app.ui.settings.HomeFragment;
import ui.CategoryFragment;
import utils.PrefUtils;

/**
 * The app's main container, started by LauncherActivity: the daily picture on top, the pages (home,
 * the Douban tag categories and best reviews, and "my" page leading to settings, Dedao, WebDAV and the
 * chart test) in R.id.main and a tab bar below. On start it checks for an update and for the storage
 * permission, and opens 每日一言 as the "today" start preference says.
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
        tabBar.setBackgroundColor(Color.WHITE);
        String[] titles = {"首页", "分类", "书评", "我的"};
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

        // Pages are made when their tab is first selected, so a page loads only once it is shown.
        pages = new Fragment[titles.length];
        // 显示第一页
        selectTab(tabs[0].getId());

        // 检查更新: the reply is handled on the UI thread by CallbackDispatcher type 0
        HttpUtils.getAsync(UPDATE_URL, new CallbackDispatcher(0, this));
        // 检查储存权限
        ActivityUtils.requestStoragePermission(this);
        // 每日一言: "today" holds the start mode, 0 每天启动 (first start of each day), 1 每次启动, 2 关闭启动
        int mode = PrefUtils.getIndex("today");
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        if (mode == 1 || (mode == 0 && ActivityProvider.readInt(TODAY_SHOWN) != day)) {
            ActivityProvider.writeInt(day, TODAY_SHOWN);
            startActivity(new Intent(this, FragmentRootRightActivity.class)
                    .putExtra("name", getResources().getString(R.string.one_word)));
        }
    }

    /**
     * The day (yyyyMMdd) 每日一言 was last opened on start.
     */
    public static final String TODAY_SHOWN = "today_shown";

    public Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return new HitokotoCallback();
            default:
                return new MyPage();
        }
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
            if (pages[i] == null) {
                pages[i] = newPage(i);
                transaction.add(R.id.main, pages[i]);
            } else {
                transaction.show(pages[i]);
            }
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

    /**
     * 我的: one row per screen reached from here; a tap starts it.
     */
    public static class MyPage extends Fragment {
        public static final String[][] ROWS = {
                {"设置", "界面、启动方式、缓存和关于"},
                {"得到资源", "得到电子书资源"},
                {"WebDav", "远程书库文件"},
                {"图表", "饼图测试"},
        };
        public static final Class<?>[] SCREENS = {
                SettingsActivity.class, DedaoActivity.class, WebDavActivity.class, TestActivity.class};

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < ROWS.length; i++) {
                View row = inflater.inflate(R.layout.item_my, list, false);
                ((TextView) row.findViewById(R.id.title)).setText(ROWS[i][0]);
                ((TextView) row.findViewById(R.id.subtitle)).setText(ROWS[i][1]);
                final Class<?> screen = SCREENS[i];
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), screen));
                    }
                });
                list.addView(row);
            }
            return list;
        }
    }
}
