package app.search;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import app.books.ui.MultiTypeAdapter;
import app.kindle.helper.HttpUtils;
import comment.CommentPage;

/**
 * The short-comment tab of the Douban book sheet. It lists the comments of the book whose detail
 * page address it is given, read from that address followed by "comments/".
 */
public final class ShortCommentPageAdapter extends CommentPage {
    public String url;
    public MultiTypeAdapter adapter;

    // The fragment manager's form, used when it restores the fragment; onCreate reads back the address.
    public ShortCommentPageAdapter() {
    }

    public ShortCommentPageAdapter(String url) {
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = requireArguments().getString("url");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.list);
        // Type 1 rows show the user, time, comment text and votes.
        adapter = new MultiTypeAdapter(1);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        HttpUtils.getAsync(url + "comments/", new ActionClickListener(0, this, adapter));
    }

    @Override
    public final View emptyView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无短评");
        textView.setTextColor(getResources().getColor(R.color.main_color));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(16);
        return textView;
    }
}
