/*
 * Shows information fetched from one address inside a vertical layout. The address given to the
 * two-argument constructor is kept in mParam1 and also saved in the argument bundle under "url",
 * so a copy rebuilt with the empty constructor can read it back in onCreate. onCreateView inflates
 * fragment_douban_info, and onViewCreated starts an asynchronous request for the address, giving a
 * BingWallpaperFragment callback this fragment and the layout with id main. createInfoView and its
 * alias createInfoItem build one title-and-body block each; they need mContext set and the
 * fragment attached, because they read colours through getResources().
 */
package app.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.kindle.helper.HttpUtils;
import app.display.DisplayUtil;

import com.book.kindle.R;

public final class DoubanInfoFragment extends Fragment {
    /**
     * Set by the two-argument constructor, or in onCreate from requireContext() when the fragment
     * was rebuilt; every view built in createInfoView is created with it.
     */
    public Context mContext;
    
    /**
     * Address that is fetched; stays null after the empty constructor until onCreate fills it from
     * the arguments.
     */
    public String mParam1;
    
    // The fragment manager's form, used when it restores the fragment; onCreate reads back the address.
    public DoubanInfoFragment() {
    }

    public DoubanInfoFragment(Context context, String s) {
        mParam1 = s;
        mContext = context;
        Bundle arguments = new Bundle();
        // The key "url" must match the one onCreate reads; without this bundle a rebuilt fragment
        // would have no address.
        arguments.putString("url", s);
        setArguments(arguments);
    }
    
    // Builds a bold title line followed by selectable HTML body text.
    public final LinearLayout createInfoView(String s, String s2) {
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(layoutParams2);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp on each side, turned into pixels by DisplayUtil.dp2px so the spacing follows screen
        // density.
        lp.setMargins(DisplayUtil.dp2px(8.0F),DisplayUtil.dp2px(8.0F),DisplayUtil.dp2px(8.0F),DisplayUtil.dp2px(8.0F));
        textView.setLayoutParams(lp);
        textView.setText(s);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // getResources() throws IllegalStateException if the fragment is not attached, so this
        // must run while it is.
        textView.setTextColor(getResources().getColor(R.color.main_color));
        textView.setTextSize(18);

        TextView textView2 = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtil.dp2px(8.0F),DisplayUtil.dp2px(8.0F),DisplayUtil.dp2px(8.0F),DisplayUtil.dp2px(8.0F));
        textView2.setLayoutParams(layoutParams);
        // The body is parsed as HTML, so markup in s2 shows as styling rather than as raw tags.
        textView2.setText(Html.fromHtml(s2));
        textView2.setTextColor(getResources().getColor(R.color.item_subtitle));
        textView2.setTextSize(16);
        textView2.setTextIsSelectable(true);
        // Adds 8 pixels between lines while the multiplier of 1 keeps the normal line height.
        textView2.setLineSpacing(8,1);
        
        linearLayout2.addView(textView);
        linearLayout2.addView(textView2);
        return linearLayout2;
    }

    // Same as createInfoView, under the name ContentLoadTask uses.
    public final LinearLayout createInfoItem(String s, String s2) {
        return createInfoView(s, s2);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null only when the empty constructor was used; requireArguments() throws if no bundle
        // was set, and the address is null if "url" is absent.
        if (mParam1 == null) {
            mParam1 = requireArguments().getString("url");
            mContext = requireContext();
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_douban_info,container,false);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayout linearLayout = view.findViewById(R.id.main);
        // mParam1 is the address that is loaded; its result fills the main layout through
        // BingWallpaperFragment.
        HttpUtils.getAsync(mParam1, new BingWallpaperFragment(this, linearLayout, 0));
    }
}
