/*
 * Serves a ready-made list of fragments to ViewPager2. The page count is the list size, and each
 * position returns the fragment at that index.
 */
package app.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentPageAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public FragmentPageAdapter(
            FragmentManager manager,
            Lifecycle lifecycle,
            ArrayList fragmentviews) {
        super(manager, lifecycle);
        // Keeps the caller's list by reference, so the page count follows later changes to that
        // list.
        fragments = fragmentviews;
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final Fragment createFragment(final int position) {
        // Position must be from 0 to size minus one, or get throws.
        return fragments.get(position);
    }
}
