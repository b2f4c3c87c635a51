/*
 * Builds a page of several content cards that are filled from separate web sources. onViewCreated
 * binds the views into public fields and tints four cards. It then issues four GET requests whose
 * callbacks each receive this fragment, which gives them access to those fields. Finally it wires
 * click listeners on three text views and a swipe-to-refresh listener, each built with the
 * fragment and an integer. Because the requests start inside onViewCreated, they are issued again
 * whenever the view is recreated.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;
import com.book.kindle.widgets.ObservableScrollView;
import com.google.android.material.card.MaterialCardView;

import app.click.MenuClickListener;
import app.network.Requests;
import app.navigation.ActionClickListener;
import app.loader.RefreshListener;
import news.SaoCallback;

public class OneWordFragment extends Fragment {

    /**
     * These are the argument keys looked up in onCreate when arguments were supplied.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * This is passed to LinkItemAdapter for titleView, while musicSr gets 1, so both links share
     * one class and differ only by this number.
     */
    public static final int DEFAULT_VALUE = 0;
    
    public MaterialCardView refreshLayout,msgCard;
    public TextView timeView,titleView,contentView,htContent,STATE_NONE;
    public TextView musicContent,musicSr,musicName,musicAuthor;
    /**
     * Field names do not follow the layout ids: pendingQuote is the ht_user_cr card, coverView is
     * the ht_user text and refreshLayout is the ht_ly_cr card.
     */
    public MaterialCardView htFromCard,pendingQuote;
    public TextView htFrom,coverView;
    public TextView shContent,shSr;
    public ImageView musicImage,musicAuthorImage;

    /**
     * It is public so objects handed the fragment can reach it.
     */
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_one_word, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ObservableScrollView SCROLL_STATE_SETTLING = view.findViewById(R.id.osv);
        swipeRefresh = view.findViewById(R.id.srl);
        Toolbar appBarLayout = view.findViewById(R.id.toolbar);
        msgCard = view.findViewById(R.id.msg);
        LinearLayout scrollY = view.findViewById(R.id.ht_lay);
        htFromCard = view.findViewById(R.id.ht_from_cr);
        pendingQuote = view.findViewById(R.id.ht_user_cr);
        refreshLayout = view.findViewById(R.id.ht_ly_cr);
        htFrom = view.findViewById(R.id.ht_from);
        coverView = view.findViewById(R.id.ht_user);
        shContent = view.findViewById(R.id.sh_content);
        shSr = view.findViewById(R.id.sh_sr);
        timeView = view.findViewById(R.id.ht_ly);
        htContent = view.findViewById(R.id.ht_content);
        titleView = view.findViewById(R.id.ht_sr);
        contentView = view.findViewById(R.id.djt_content);
        // STATE_NONE is a TextView bound to djt_sr, and it receives a click listener below.
        STATE_NONE = view.findViewById(R.id.djt_sr);
        musicContent = view.findViewById(R.id.music_content);
        musicSr = view.findViewById(R.id.music_sr);
        musicAuthor = view.findViewById(R.id.music_author);
        musicImage = view.findViewById(R.id.music_image);
        musicAuthorImage = view.findViewById(R.id.music_author_image);
        musicName = view.findViewById(R.id.music_name);
        ImageView imageView = view.findViewById(R.id.play_icon);
        //设置卡片布局背景颜色并设置透明度
        htFromCard.setCardBackgroundColor(getResources().getColor(R.color.main_color) - 0xDE000000);
        // The same alpha subtraction is applied to the other three cards, so all four share one
        // translucent tint.
        pendingQuote.setCardBackgroundColor(getResources().getColor(R.color.main_color) - 0xDE000000);
        refreshLayout.setCardBackgroundColor(getResources().getColor(R.color.main_color) - 0xDE000000);
        msgCard.setCardBackgroundColor(getResources().getColor(R.color.main_color) - 0xDE000000);
        //加载一言
        Requests.get("https://v1.hitokoto.cn/",new HitokotoCallback(this));
        // Each source has its own callback object built with this fragment, and the four are
        // issued one after another from this method.
        Requests.get("https://api.wer.plus/api/djt",new BookHolder(this));
        Requests.get("https://api.vvhan.com/api/sao",new SaoCallback(this));
        Requests.get("https://api.vvhan.com/api/reping",new HubListFragment(this));

        // LinkItemAdapter acts as a click listener here, receiving 0 for titleView and 1 for
        // musicSr. The other listeners receive the codes 9 and 8.
        titleView.setOnClickListener(new LinkItemAdapter(this,DEFAULT_VALUE));
        STATE_NONE.setOnClickListener(new MenuClickListener(9,this));
        shSr.setOnClickListener(new ActionClickListener(8,this));
        musicSr.setOnClickListener(new LinkItemAdapter(this,1));
        // The pull gesture is handed to RefreshListener, built with code 6 and this fragment. This
        // class does not reload anything or stop the indicator itself.
        swipeRefresh.setOnRefreshListener(new RefreshListener(6,this));
    }
}
