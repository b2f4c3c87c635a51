/*
 * Shows two entries, an update check and an about item, in a two-column grid. onViewCreated builds
 * a new AboutAdapter, gives the RecyclerView a grid layout, refills the public items list and
 * passes that list to the adapter through setData.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import java.util.ArrayList;

import adapters.AboutAdapter;
import common.Entry;

public class AboutListFragment extends Fragment  {

    public ArrayList items = new ArrayList<>();
    public AboutAdapter adapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.list);
        // A new adapter is made for each view, so after onViewCreated the adapter field belongs to
        // the current view.
        adapter = new AboutAdapter(0);
        // A span count of 2 puts the two entries side by side on one row.
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.setAdapter(adapter);
        // The field outlives the view, so a recreated view starts from an empty list.
        items.clear();
        items.add(new Entry("检测更新", "当前版本:"));
        items.add(new Entry("其他", "关于本软件"));
        adapter.setData(items);
    }
}
