/*
 * Lets the user look up book covers by title and open one full size. onCreateView builds the box
 * and a three-column grid in code, and onViewCreated then wires both, so it relies on those views
 * existing first. search empties the grid and asks Douban's suggest endpoint off the UI thread.
 * Back on the UI thread it adds one row per returned book, with the title as context and the cover
 * url as data.
 */
package pages;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.ui.activitys.PictureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

import app.click.ContentHelper;
import app.kindle.helper.HttpUtils;
import app.search.AboutListAdapter;
import network.StringCallback;

/**
 * The cover download page: a title typed in the box (search key) lists the covers Douban has for
 * books of that title, three to a row (AboutListAdapter type 4, item_cover); a tapped cover opens
 * full size in PictureActivity, where it can be saved. The view is built in code.
 */
public class IntroUpdater extends Fragment {
    public EditText titleView;
    public AboutListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 8 dp in pixels, truncated: at density 2.0 this gives 16 px on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        titleView = new EditText(requireContext());
        titleView.setHint("输入书名，回车搜索封面");
        titleView.setSingleLine(true);
        // Puts a search key on the soft keyboard; the listener set in onViewCreated reacts to it.
        titleView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new AboutListAdapter(4);
        list.setAdapter(adapter);
        // Height 0 with weight 1 makes the grid take all the height the box leaves.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> clicked, View itemView, int position) {
                // data holds the cover url that search stored, so the full-size picture is the
                // cover itself.
                PictureActivity.start(requireContext(), ((ContentHelper) clicked.getData().get(position)).data);
            }
        });
        titleView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its id, starts a search with the box text, empty
                // text included.
                search(v.getText().toString());
                // Returning true consumes the action.
                return true;
            }
        });
    }

    /** Lists the covers of the books whose title matches. */
    public final void search(String title) {
        // Clearing comes first, so a title that fails to encode still leaves the grid empty.
        adapter.clearData();
        String url;
        try {
            // URLEncoder turns a title such as "a b" into a+b and non-ASCII characters into
            // percent escapes.
            url = "https://book.douban.com/j/subject_suggest?q=" + URLEncoder.encode(title, "UTF-8");
        } catch (Exception e) {
            return;
        }
        HttpUtils.getAsync(url, new StringCallback() {
            @Override
            public void onResponse(final int code, final String body) {
                // A reply arriving after the fragment left its activity has no UI thread to reach
                // and is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request (code 0) or any non-200 status leaves the grid as
                        // cleared.
                        if (code != 200) {
                            return;
                        }
                        try {
                            // The reply is read as a JSON array of book objects, each with title
                            // and pic.
                            JSONArray books = new JSONArray(body);
                            for (int i = 0; i < books.length(); i++) {
                                JSONObject book = books.getJSONObject(i);
                                // context: the title shown under the cover, data: the cover url.
                                adapter.addData(new ContentHelper(book.getString("title"), book.getString("pic")));
                            }
                        } catch (Exception ignored) {
                            // a malformed reply lists nothing
                        }
                    }
                });
            }
        });
    }
}
