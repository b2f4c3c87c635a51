package app.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A page that inflates the layout given to the constructor and finds its views in setupViews.
 */
public abstract class BaseFragment extends Fragment {
    public final int layoutRes;

    public BaseFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void setupViews(View view);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(view);
    }
}
