/*
 * Feeds a ViewPager2 from a caller-supplied list of prebuilt fragments: the page count is the list
 * size, and each position gets the fragment stored at that index.
 */
package app.books.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AppContext extends FragmentStateAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    public AppContext(@NonNull FragmentManager fragmentManager, @NonNull final Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        // The caller's list object replaces the empty default and is kept, not copied; a null list
        // would throw in getItemCount.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        Log.d("pager", "createFragment: "+position);
        // Returns the stored instance itself, so an index outside the list throws.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
