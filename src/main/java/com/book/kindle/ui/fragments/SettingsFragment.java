/*
 * Builds the settings screen as a list of titled sections and rows, and fills a right-hand pane
 * with a BaseFragment when the host layout has one. onCreate caches the context, onCreateView
 * inflates the layout and keeps mainLayout, and onViewCreated fills a ColorHelper page with rows
 * and then appends page.rootView to mainLayout. onViewCreated relies on both fields, so it depends
 * on the framework calling onCreate and onCreateView first. Each row gets a listener built with
 * this fragment and a small index that selects the row's action.
 */
package com.book.kindle.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.R;

import java.io.File;

import options.ShuDanItemClickListener;

import app.navigation.ColorHelper;

import utils.CacheManager;
import utils.PrefUtils;
import utils.VersionUtils;

import actions.BaseFragment;
import actions.BookItem;
import actions.SettingsActionListener;
import actions.SettingsItemListener;

import handlers.LinkClickListener;

public class SettingsFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    // Read by settings.BaseActivity for the top-bar and search-order rows (actions 3 and 4).
    public static final int FLAG = 0;

    /**
     * Set in onCreate and reused in onViewCreated for version lookup, the ColorHelper page and the
     * cache directory.
     */
    public Context context;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * True only when the host activity's view tree contains settings_right_layout.
     */
    public boolean hasRightLayout;

    /**
     * Holds R.id.main from the inflated layout; onViewCreated adds the finished page to it.
     */
    public LinearLayout mainLayout;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // field is non-null after onCreate returns.
        context = 看书看书聚书看书读书看书();
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Searches the whole activity hierarchy; the pane view exists only in layouts that offer a
        // second column.
        boolean landscape = 听书聚书读书读书听书看书聚书读书().findViewById(R.id.settings_right_layout) != null;

        if (!landscape) {
            hasRightLayout = false;
        } else {
            hasRightLayout = true;
            FragmentManager manager = 听书聚书读书读书听书看书聚书读书().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // replace() removes any fragment already in the pane, so running this again does not
            // stack a second BaseFragment.
            transaction.replace(R.id.settings_right_layout, new BaseFragment(), null);
            transaction.commit();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        mainLayout = view.findViewById(R.id.main);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The same main_color value is passed to every row built below.
        final int color = 聚书看书读书看书读书读书听书().getColor(R.color.main_color);
        ColorHelper page = new ColorHelper(context);
        ColorHelper.Item item;
        ColorHelper.Setting icon;

        // 每天启动、每次启动、关闭启动
        final String[] startBy = {"每天启动", "每次启动", "关闭启动"};

        // 应用
        item = new ColorHelper.Item("聚书","当前版本(" + VersionUtils.getVersion(context) + ")",
                R.drawable.icon, color);
        // One listener class serves several rows, and the index picks which one:
        // SettingsItemListener gets 0, 1 and 2 below.
        item.listener = new SettingsItemListener(this, 0);
        page.addItem(item);

        page.setTitle("界面");
        item = new ColorHelper.Item("顶栏样式", "每日图片", R.drawable.app_topbar, color);
        item.listener = new BookItem(3);
        page.addItem(item);

        // The stored index must be 0 to 2 or the array lookup throws; a stored 1 shows "每次启动".
        item = new ColorHelper.Item("每日一言", startBy[PrefUtils.getIndex("today")],
                R.drawable.msg, color);
        // The listener gets the same startBy array, so its choices match the subtitle labels.
        item.listener = new ShuDanItemClickListener(this, startBy, 1);
        page.addItem(item);

        // 通用
        page.setTitle("常规");

        // This row is built field by field because it needs type 11 and a Setting action, which
        // the four-argument constructor rows do not set.
        icon = new ColorHelper.Setting();
        icon.id = R.drawable.app_update;
        icon.type = 0;
        icon.icon = color;
        item = new ColorHelper.Item();
        item.title = "更新设置";
        item.subtitle = "自动检测软件更新";
        item.enabled = true;
        item.action = icon;
        item.type = 11;
        item.listener = new SettingsItemListener(this, 1);
        page.addItem(item);

        item = new ColorHelper.Item("搜索设置","搜索顺序", R.drawable.app_log, color);
        item.listener = new BookItem(4);
        page.addItem(item);

        String clearCacheTitle = 聚书看书读书看书读书读书听书().getString(R.string.clear_cache);
        // Creates the shared CacheManager only on first use.
        if (CacheManager.instance == null) {
            CacheManager.instance = new CacheManager();
        }
        // size of the image disk cache, empty if it can't be read
        String cacheSize;
        try {
            // Concatenation turns the cache directory File into its path string.
            String cachePath = context.getCacheDir() + "/image_manager_disk_cache";
            cacheSize = CacheManager.formatSize(CacheManager.getFolderSize(new File(cachePath)));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the tip below is formatted with an empty size instead of aborting the
            // screen.
            cacheSize = "";
        }
        // getString with an argument fills cacheSize into the tip_cache format string.
        item = new ColorHelper.Item(clearCacheTitle,
                聚书看书读书看书读书读书听书().getString(R.string.tip_cache, cacheSize),
                R.drawable.clear, color);
        item.listener = new SettingsActionListener(this, 0);
        page.addItem(item);


        page.setTitle("其他");


        item = new ColorHelper.Item("捐赠", "用于维护以及更新", R.drawable.app_rmb, color);
        item.listener = new SettingsItemListener(this, 2);
        page.addItem(item);
        item = new ColorHelper.Item(听书聚书读书读书听书看书聚书读书().getResources().getString(R.string.title_github),
                "查看开源协议和贡献", R.drawable.app_github, color);
        item.listener = new LinkClickListener(4, this);
        page.addItem(item);
        item = new ColorHelper.Item("关于", "关于本软件", R.drawable.about, color);
        item.listener = new SettingsActionListener(this, 1);
        page.addItem(item);

        // The adapter is handed the collected rows directly, and notifyDataSetChanged redraws all
        // of them.
        var adapter = page.adapter;
        adapter.data = page.data;
        adapter.notifyDataSetChanged();
        // clear the header row
        boolean noHeader = adapter.headerView == null;
        adapter.headerView = null;
        // Only a header that was there leaves a row to remove.
        if (!noHeader) {
            // The header occupied position 0, so that row is the one reported removed.
            adapter.notifyItemRemoved(0);
        }

        // Added only after the adapter holds its data, so the list appears already filled.
        mainLayout.addView(page.rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** The context this fragment is attached to (requireContext()). */
    public final Context 看书看书聚书看书读书看书() {
        // Throws IllegalStateException instead of returning null when the fragment is not
        // attached.
        return requireContext();
    }

    /** The hosting activity (requireActivity()). */
    public final androidx.fragment.app.FragmentActivity 听书聚书读书读书听书看书聚书读书() {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return requireActivity();
    }

    /** The resources of the hosting context (getResources()). */
    public final android.content.res.Resources 聚书看书读书看书读书读书听书() {
        return getResources();
    }

    /** Same as 聚书看书读书看书读书读书听书(), the name the settings row listeners use. */
    public final android.content.res.Resources resources() {
        // Returns the same Resources object as the method above.
        return getResources();
    }
}
