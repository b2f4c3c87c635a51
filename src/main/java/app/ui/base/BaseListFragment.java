package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;

/**
 * Base of the paged list pages: inflates the layout given to the constructor, then lets the
 * subclass bind listView and refreshLayout in onViewCreated(View). pendingQuote is the paging
 * offset of the next request; baseUrl the address the pages are read from, when there is one.
 */
public abstract class BaseListFragment extends Fragment {
    public final int layoutRes;
    public String baseUrl;
    public RecyclerView listView;
    public SwipeRefreshLayout refreshLayout;
    public int pendingQuote;

    public BaseListFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public BaseListFragment(int layoutRes, String baseUrl) {
        this.layoutRes = layoutRes;
        this.baseUrl = baseUrl;
    }

    public abstract void onViewCreated(@NonNull View view);

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        onViewCreated(view);
        // Colors apply only if the subclass assigned refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.srl_color));
        }
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final Context getAppContext() {
        return requireContext();
    }
}
