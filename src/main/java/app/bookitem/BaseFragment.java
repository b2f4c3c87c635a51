package app.bookitem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;

/**
 * Base of paged list pages: inflates the layout given to the constructor and lets the subclass
 * bind recyclerView and refreshLayout in initView. page is the index of the page to load.
 */
public abstract class BaseFragment extends Fragment {
    public final int layoutRes;
    public int page;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public BaseFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void initView(View view);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.srl_color));
        }
    }
}
