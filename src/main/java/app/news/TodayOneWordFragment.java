/*
 * Builds an article screen from fragment_today_one_word, binding four text views and the fab and
 * shrinking the fab at start. It then fetches a remote page through Http.load with an
 * ArticleClickListener built from 6 and this fragment. A ScrollChangeListener on the scroll view
 * extends or shrinks the fab as scrolling reaches or leaves the top. Tapping the fab goes to a
 * MenuClickListener built from 10 and this fragment.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.book.kindle.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.article.ArticleClickListener;
import app.click.MenuClickListener;
import app.tools.IntroUpdater;
import app.utils.Http;

public class TodayOneWordFragment extends IntroUpdater {

    /**
     * Public and bound in onViewCreated, so they are null until the view exists.
     */
    public TextView title;
    public TextView size;
    public TextView content;
    public TextView author;

    public TodayOneWordFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the arguments are read but not kept
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_today_one_word, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // fab is static and read by ScrollChangeListener, so it is assigned before that listener
        // is attached; a later view replaces it.
        fab=(ExtendedFloatingActionButton)view.findViewById(R.id.fab);
        title=(TextView)view.findViewById(R.id.title);
        author=(TextView)view.findViewById(R.id.author);
        content=(TextView)view.findViewById(R.id.content);
        size=(TextView)view.findViewById(R.id.size);

        MaterialCardView car=(MaterialCardView) view.findViewById(R.id.car);
        ScrollView scrollView=view.findViewById(R.id.scro);

        scrollView.setOnScrollChangeListener(new ScrollChangeListener());
        // Starts shrunk even at the top; the first scroll event then sets the state.
        fab.shrink();

        // Runs after all views are bound, so the callback receiving this fragment finds them set.
        Http.load(
                "https://m.dushu.com/meiwen/",
                new ArticleClickListener(6, this)
        );
        fab.setOnClickListener(new MenuClickListener(10,this));
    }
}
