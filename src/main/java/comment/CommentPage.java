package comment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A page listing the short comments on a book. BookFetchTask fills its adapter from the comment
 * HTML and, when no comment is found, shows the page's empty view in the list.
 */
public abstract class CommentPage extends Fragment {
    public static final int flag = 0;

    /**
     * The view shown in the list when there are no comments.
     */
    public abstract View emptyView();
}
