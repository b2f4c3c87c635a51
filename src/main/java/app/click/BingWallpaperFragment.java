/*
 * Abstract fragment that inflates a layout chosen by its constructor and passes the created view
 * to the subclass's setupViews hook. The list, refresh, paging and keyword fields are held for
 * subclasses.
 */
package app.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;

public abstract class BingWallpaperFragment extends Fragment {

    public int pageNo;

    public String keyword;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public boolean showHeader;
    public boolean enabled;
    public int layoutRes;

    public BingWallpaperFragment() {
        this.enabled = true;
        // The no-argument constructor uses the right-side layout and leaves showHeader false.
        this.layoutRes = R.layout.fragment_one_hu_right;
    }

    public BingWallpaperFragment(boolean z) {
        this.enabled = true;
        // This constructor uses the other layout and stores the header flag for subclasses to
        // read.
        this.layoutRes = R.layout.fragment_one_hu;
        this.showHeader = z;
    }

    public abstract void setupViews(View view);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(this.layoutRes, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Runs only after inflation, so subclasses can look up child views here.
        setupViews(view);
    }
}
