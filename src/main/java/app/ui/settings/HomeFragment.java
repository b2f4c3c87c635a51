/*
 * Builds the home screen: a search field with live suggestions, plus book, tools and game sections
 * whose chips come from string arrays. onCreate captures the host activity, and onViewCreated
 * later reads its resources, so the two must run in that order. Typing empties the shared
 * suggestion list and starts an async request whose handler gets that list and its adapter.
 * Choosing a suggestion or pressing the search key opens SearchActivity. Every chip sends its
 * clicks to onClick, which picks the target screen by matching the chip's text.
 */
package app.ui.settings;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.SearchActivity;
import com.book.kindle.ui.activitys.WebViewActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;
import com.book.kindle.widgets.FlowLayout;
import com.book.kindle.widgets.Shimmer.ShimmerHelper;
import com.book.kindle.widgets.Shimmer.ShimmerTextView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.books.ui.BookListAdapter;
import model.BookItem;
import app.kindle.helper.HttpUtils;

public class HomeFragment extends Fragment implements View.OnClickListener{


    /**
     * Bundle keys looked up in onCreate when arguments were supplied.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static final int DEFAULT_INDEX = 0;

    public AutoCompleteTextView searchView;


    /**
     * Host activity captured in onCreate; onViewCreated reads its resources for the icon colours.
     */
    public FragmentActivity activity;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        searchView = view.findViewById(R.id.search);

        ShimmerTextView main_shimmer_book = view.findViewById(R.id.main_shimmer_book);
        ShimmerTextView main_shimmer_tools = view.findViewById(R.id.main_shimmer_tools);
        ShimmerTextView main_shimmer_game = view.findViewById(R.id.main_shimmer_game);


        ImageView subject_image1 = view.findViewById(R.id.main_page1_image_book);
        ImageView subject_image2 = view.findViewById(R.id.main_page1_image_tools);
        ImageView subject_image3 = view.findViewById(R.id.main_page1_image_game);

        FlowLayout flowlayout0 = view.findViewById(R.id.flow_book);
        FlowLayout flowlayout1 = view.findViewById(R.id.flow_tools);
        FlowLayout flowlayout2 = view.findViewById(R.id.flow_game);


        // Backing list shared by the adapter and the text watcher. It starts with one BookItem
        // whose five fields are empty strings, and it is final so the anonymous listeners below
        // can reach it.
        final ArrayList<BookItem> suggestions = new ArrayList<>();
        suggestions.add(new BookItem("","","","",""));
        final BookListAdapter data = new BookListAdapter(suggestions,getContext());

        searchView.setAdapter(data);

        // Choosing a dropdown suggestion goes through SearchActivity.start with the item's text,
        // while the keyboard search action below uses SearchActivity.open.
        data.listener = new BookListAdapter.ItemListener() {
            @Override
            public void onItemClick(String text) {
                SearchActivity.start(getContext(), text);
            }
        };


        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning false leaves the event
                // unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchActivity.open(getContext(), v.getText().toString());
                }
                return false;
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke empties the list first, then queries the suggestion endpoint with
                // the whole current text URL-encoded. The list and adapter go to ResponseHandler,
                // along with the fragment wrapped in FragmentRef.
                suggestions.clear();
                String api = "https://book.douban.com/j/subject_suggest?q=" + Uri.encode(s.toString());
                HttpUtils.getAsync(api, new ResponseHandler(new FragmentRef(HomeFragment.this),suggestions,data));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor after the last character whenever the field holds text; an
                // empty field is skipped.
                if (!TextUtils.isEmpty(s))
                    searchView.setSelection(s.length());
            }
        });


        // Each entry of these three arrays becomes one chip, added in array order to the matching
        // section's FlowLayout.
        String[] newbook = getResources().getStringArray(R.array.book);
        String[] newtools = getResources().getStringArray(R.array.tools);
        String[] newgame = getResources().getStringArray(R.array.game);

        for(String s : newbook){
            flowlayout0.addView(createItem(s));
        }

        for(String s : newtools){
            flowlayout1.addView(createItem(s));
        }

        for(String s : newgame){
            flowlayout2.addView(createItem(s));
        }

        // Quarter-turn rotations about the view's centre, from 0 to 90 degrees and back, each
        // lasting 500 ms. setFillAfter keeps the end angle once the animation stops.
        final Animation rotateAnimation = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        final Animation unrotateAnimation = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        unrotateAnimation.setDuration(500);
        unrotateAnimation.setFillAfter(true);

        // Tints each section icon with its own colour resource.
        subject_image1.setColorFilter(activity.getResources().getColor(R.color.red));
        subject_image2.setColorFilter(activity.getResources().getColor(R.color.blue));
        subject_image3.setColorFilter(activity.getResources().getColor(R.color.cyan));

        main_shimmer_book.setTypeface(Typeface.DEFAULT_BOLD);
        main_shimmer_tools.setTypeface(Typeface.DEFAULT_BOLD);
        main_shimmer_game.setTypeface(Typeface.DEFAULT_BOLD);


        // All three section titles are registered with one ShimmerHelper and share the timing
        // values set below.
        ShimmerHelper shimmer = new ShimmerHelper();

        shimmer.add(main_shimmer_book);
        shimmer.add(main_shimmer_tools);
        shimmer.add(main_shimmer_game);

        shimmer.duration=-1;
        shimmer.delay = 2000;
        shimmer.interval = 780;
        shimmer.index = 0;
    }

    /**
     * Inflates one chip with no parent, so the chip root's layout attributes are not applied at
     * inflation. The text is bold in the item_title colour, and the card sends its clicks to this
     * fragment's onClick.
     */
    public final View createItem(String name){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_item, null);
        final TextView tv = view.findViewById(R.id.name);
        MaterialCardView mcv = view.findViewById(R.id.name_lay);

        tv.setText(name);

        int colorText = getActivity().getResources().getColor(R.color.item_title);

        tv.setTextColor(colorText);
        tv.setTypeface(Typeface.DEFAULT_BOLD);

        mcv.setOnClickListener(this);

        return view;

    }


    @Override
    public void onClick(View v) {
        // The clicked view is the card, so R.id.name must sit inside R.id.name_lay in home_item,
        // or this lookup finds nothing.
        String name = ((TextView)v.findViewById(R.id.name)).getText().toString();

        String[] names = getResources().getStringArray(R.array.game); //游戏名字
        String[] gamesTyp = getResources().getStringArray(R.array.gametyp); //游戏类型
        // Linear search of the game names, where the first match wins. The index found picks the
        // entry at the same position in gametyp, so both arrays must list games in the same order;
        // a match at index 2 uses gametyp[2].
        int gameTyp = -1; //游戏标记
        for(int i =0;i< names.length;i++){
            if(name.equals(names[i])){
                gameTyp = i;
                break;
            }
        }

        assert getContext() != null;
        if(gameTyp!=-1){
            // Opens the game's bundled page, built from the asset root, then the gametyp folder
            // name, then /index.html.
            WebViewActivity.open(getContext(),u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("file:///android_asset/").append(gamesTyp[gameTyp]).append("/index.html").toString());
        }
        else if(name.equals(getResources().getString(R.string.one_word))
                |name.equals(getResources().getString(R.string.news_60s))
                |name.equals(getResources().getString(R.string.cover_download))
                |name.equals(getResources().getString(R.string.today_word))
                |name.equals(getResources().getString(R.string.acrostic))
                |name.equals(getResources().getString(R.string.top_hub))
                |name.equals(getResources().getString(R.string.bing_png))
                |name.equals(getResources().getString(R.string.today_lsis))
        )
        {
            // A name equal to any of the eight strings above opens FragmentRootRightActivity, and
            // any other name falls through to FragmentRootActivity. Both get the chip text under
            // the extra key "name".
            getContext().startActivity(new Intent(getContext(), FragmentRootRightActivity.class).putExtra("name",name));
        }
        else
        {
            getContext().startActivity(new Intent(getContext(), FragmentRootActivity.class).putExtra("name",name));
        }


    }


}
