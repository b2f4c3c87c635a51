/*
 * Feeds a ViewPager2 a caller-supplied list of fragments, where the page count is the list size
 * and each position returns the fragment at that index.
 */
package app.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class BookPagerAdapter extends FragmentStateAdapter {
    /**
     * Held by reference, so changes to the caller's list change the pages.
     */
    public final List<Fragment> fragments;
    
    // 构造方法接受一个Fragment列表
    public BookPagerAdapter(FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle, List fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public final int getItemCount() {
        return fragments.size(); // 返回总页数，即Fragment列表的大小
    }

    @Override
    public final Fragment createFragment(int position) {
        return fragments.get(position); // 根据position返回对应的Fragment
    }
}
