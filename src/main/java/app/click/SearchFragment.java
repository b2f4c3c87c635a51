/*
 * Abstract search-results fragment that reads the search keyword from the hosting activity's
 * "Name" intent extra and inflates a layout holding one list. onViewCreated binds the
 * constructor-supplied adapter, forwards item-child clicks to the overridable onItemClick, shows a
 * "searching" status view and calls the subclass's loadData. Subclasses then report back through
 * onLoadFinished or onLoadError, which give the adapter a no-data or error layout built in code.
 * Tapping the error image restarts the search. The adapter must be set before the view is created,
 * because onViewCreated uses it without a null check.
 */
package app.click;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.Adapter;
import app.listener.OnItemClickListener;
import app.util.DisplayUtils;

public abstract class SearchFragment extends Fragment
{
	public RecyclerView recyclerView;
	/**
	 * Supplied by the one-argument constructor; the no-argument constructor leaves it null.
	 */
	public Adapter adapter;
	/**
	 * Null when the activity's intent carries no "Name" extra.
	 */
	public String keyword;


	public SearchFragment()
	{}

	public SearchFragment(Adapter adapter)
	{
		this.adapter = adapter;
	}


	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// In onCreate the fragment is already attached, so getActivity() returns the host here.
		Intent intent = getActivity().getIntent();
		keyword = intent.getStringExtra("Name");
	}

	@SuppressLint("MissingInflatedId")
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// recyclerView is bound here and configured later in onViewCreated.
		View fragmentView = inflater.inflate(R.layout.fragment_search, container, false);
		recyclerView = fragmentView.findViewById(R.id.list);

		return fragmentView;
	}

	/**
	 * Builds in code a layout equivalent to the list layout: -1 is MATCH_PARENT, -2 is
	 * WRAP_CONTENT, and gravity 17 is Gravity.CENTER.
	 */
	public final LinearLayout createListLayout()
	{
		LinearLayout layout = new LinearLayout(this.getContext());
		layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(17);

		RecyclerView listView = new RecyclerView(this.getContext());
		listView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		// Gives the list the same ID as in fragment_search, so lookups by R.id.list find it.
		listView.setId(R.id.list);

		layout.addView(listView);
		return layout;
	}

	/**
	 * Overridable no-op hook for clicks on an item's child views; pos is the adapter position.
	 */
	public void onItemClick(int pos, View view, Adapter itemAdapter) {}

	// The fragment's Context (requireContext), under the name the search callbacks use.
	public final Context 看书看书聚书看书读书看书()
	{
		return requireContext();
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		recyclerView.setAdapter(adapter);

		// Bridges the library callback to the hook above, casting the library adapter to Adapter.
		adapter.setOnItemChildClickListener(new OnItemClickListener()
		{
			@Override
			public final void onItemClick(int pos, View view, BaseQuickAdapter itemAdapter)
			{
				SearchFragment.this.onItemClick(pos, view, (Adapter) itemAdapter);
			}
		});

		// The searching view is shown and old rows cleared before loading starts, so results added
		// by loadData are not wiped by the clear.
		showSearching(keyword);
		loadData();
	}

	public abstract void loadData();

	// The argument is not shown in the status view.
	public void showSearching(String search_val)
	{
		LinearLayout layout = new LinearLayout(this.getContext());
		layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		layout.setGravity(17);
		layout.setOrientation(LinearLayout.VERTICAL);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));

        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(0.0F));
        textView.setLayoutParams(params);
        textView.setText("检索中...");
        textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
        textView.setTextSize(20);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

		layout.addView(progressBar);
		layout.addView(textView);

		// The status layout replaces whatever status view the adapter showed before, such as an
		// earlier error view.
		adapter.show(layout);

		// Removes the previous search's rows so they do not stay on screen during the new search.
		adapter.getData().clear();
		adapter.notifyDataSetChanged();
	}

	public final void showNoData()
	{
		// Only an empty result gets the no-data view; if the parser added any rows, the list is
		// left as is.
		if(adapter.getData().size() == 0)
		{
			LinearLayout layout = new LinearLayout(this.getContext());
			layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
			layout.setGravity(17);
			layout.setOrientation(LinearLayout.VERTICAL);

			ImageView image_view = new ImageView(getContext());
			// The image height is a fifth of the window's decor view height, e.g. 2000 px gives
			// 400 px.
			image_view.setLayoutParams(new LinearLayout.LayoutParams(-2, getActivity().getWindow().getDecorView().getHeight() / 5));
			image_view.setImageResource(R.drawable.app_null);
			image_view.setOnClickListener(new MenuClickListener());

			TextView textView = new TextView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
			params.setMargins(DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(0.0F));
			textView.setLayoutParams(params);
			textView.setText("无数据....");
			textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
			textView.setTextSize(20);
			textView.setTypeface(Typeface.DEFAULT_BOLD);

			layout.addView(image_view);
			layout.addView(textView);

			adapter.show(layout);
		}
	}

	private class MenuClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
        }
    }

    /**
     * Unlike showNoData, this always replaces the status view and leaves the adapter's data
     * untouched.
     */
    public final void showLoadError()
	{
		LinearLayout layout = new LinearLayout(this.getContext());
		layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		layout.setGravity(17);
		layout.setOrientation(LinearLayout.VERTICAL);

		ImageView image_view = new ImageView(getContext());
		image_view.setLayoutParams(new LinearLayout.LayoutParams(-2, getActivity().getWindow().getDecorView().getHeight() / 5));
		image_view.setImageResource(R.drawable.app_null);
		// Tapping the image runs the retry in RetryClickListener.
		image_view.setOnClickListener(new RetryClickListener());

		TextView textView = new TextView(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
		params.setMargins(DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(0.0F));
		textView.setLayoutParams(params);
		textView.setText("加载错误....");
		textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
		textView.setTextSize(20);
		textView.setTypeface(Typeface.DEFAULT_BOLD);

		layout.addView(image_view);
		layout.addView(textView);

		adapter.show(layout);
	}

	// Called by parsers when results are in: shows the no-data view only if nothing was added.
	public final void onLoadFinished()
	{
		showNoData();
	}

	public final void onLoadError()
	{
		showLoadError();
	}

	private class RetryClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The order is the reverse of onViewCreated: the load restarts first, then the
            // searching view replaces the error view and clears the adapter's data.
            loadData();
			showSearching(keyword);
        }
    }
}
