/*
 * Abstract base fragment that inflates the layout resource given to its constructor and hands the
 * inflated root to the subclass's initView. If initView assigned a SwipeRefreshLayout, its spinner
 * is then tinted with the app's refresh colour. onAttach, onCreate, onCreateView and onDetach are
 * final and add little to the framework calls, so subclasses do their setup in initView.
 */
package app.click;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;
import com.book.kindle.bases.BaseApplication;

/**
 * 基础下拉刷新Fragment
 */
public abstract class BaseRefreshFragment extends Fragment
{
	/**
	 * Layout resource ID inflated in onCreateView; the no-argument constructor leaves it at 0.
	 */
	public int cover_view;
	public RecyclerView list_view;
	public Context context;
	public SwipeRefreshLayout swipeRefreshLayout;
	public View root_view;
	public int page;

	public boolean quiet_flag;
	public String base_url;


	public BaseRefreshFragment()
	{}

	public BaseRefreshFragment(int cover_view)
	{
		this.cover_view = cover_view;
	}

	public BaseRefreshFragment(int cover_view, boolean quiet_flag)
	{
		this.cover_view = cover_view;
		this.quiet_flag = quiet_flag;
	}

	public BaseRefreshFragment(int cover_view, String base_url)
	{
		this.cover_view = cover_view;
		this.base_url = base_url;
	}

	@TargetApi(23)
	@Override
	public final void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// Context is taken from the container only when not already set, so a null container
		// leaves it null.
		if(this.context == null && container != null)
			context = container.getContext();

		// attachToRoot is false because the fragment manager attaches the returned view itself.
		root_view = inflater.inflate(cover_view, container, false);
		return root_view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		// initView runs first because subclasses assign swipeRefreshLayout inside it; the colour
		// step below depends on that.
		initView(root_view);

		// Subclasses without pull-to-refresh leave this null, and tinting is skipped.
		if(swipeRefreshLayout != null)
			swipeRefreshLayout.setColorSchemeColors(BaseApplication.appContext.getResources().getColor(R.color.srl_color));
	}

	public abstract void initView(View view);

	@Override
	public final void onDetach()
	{
		super.onDetach();
	}

	// The fragment's context (requireContext): throws when the fragment is not attached.
	public final Context 看书看书聚书看书读书看书()
	{
		return requireContext();
	}
}
