/*
 * Shows a fixed list of ten open-source projects in a vertical RecyclerView. The constructor hands
 * the layout resource to BaseFragment, and initView then looks up the list in that layout and
 * builds a table of project rows. Each row is wrapped in a ContentHelper and added to a
 * MultiTypeAdapter, and a BookItemClickListener bound to this fragment handles clicks on item
 * children.
 */
package app.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import app.base.BaseFragment;
import app.click.ContentHelper;

public class BannerFragment
        extends BaseFragment {
    @Override
    public final void initView(View view) {
        this.list = view.findViewById(R.id.fragment_github_list);
        // Each row holds, in order, the project name, owner, license text, repository URL and
        // description, and the loop below reads the columns by these positions.
        String[][] projects = {{"Androidx", "androidx", "Apache-2.0 license", "https://github.com/androidx/androidx",
                "Development environment for Android Jetpack extension libraries under the androidx namespace. Synchronized with Android Jetpack\\'s primary development branch on AOSP."},
                {"Okhttp", "squareup", "Apache-2.0 license", "https://github.com/square/okhttp",
                "Square\u2019s meticulous HTTP client for the JVM, Android, and GraalVM."}, {"Glide", "bumptech", "View license",
                "https://github.com/bumptech/glide",
                "An image loading and caching library for Android focused on smooth scrolling"},
                {"Jsoup", "jhy", "MIT license", "https://github.com/jhy/jsoup",
                        "jsoup: the Java HTML parser, built for HTML editing, cleaning, scraping, and XSS safety."},
                {"PhotoView", "Baseflow", "Apache-2.0 license", "https://github.com/Baseflow/PhotoView",
                        "Implementation of ImageView for Android that supports zooming, by various touch gestures."},
                {"FlowLayout", "nex3z", "Apache-2.0 license", "https://github.com/nex3z/FlowLayout",
                        "A flow layout for Android with auto-spacing."},
                {"Toasty", "GrenderG", "LGPL-3.0 license", "https://github.com/GrenderG/Toasty",
                        "The usual Toast, but with steroids \ud83d\udcaa"},
                {"TiebaLite", "HuanCheng65", "Apache-2.0 license", "https://github.com/HuanCheng65/TiebaLite",
                        "\u8d34\u5427 Lite"},
                {"Shimmer-android", "romainpiel", "Apache-2.0 license", "https://github.com/romainpiel/Shimmer-android",
                        "(DEPRECATED) An Android TextView with a shimmering effect"}, {"CustomActivityOnCrash", "Ereza", "Apache-2.0 license",
                "https://github.com/Ereza/CustomActivityOnCrash",
                "Android library that allows launching a custom activity when your app crashes, instead of showing the hated \"Unfortunately, X has stopped\" dialog."}};
        MultiTypeAdapter adapter = new MultiTypeAdapter(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        // The layout manager is set before the adapter, so the list knows how to lay out items by
        // the time it is bound.
        this.list.setLayoutManager(layoutManager);
        this.list.setAdapter(adapter);
        // With nested scrolling off, the list does not take part in nested scrolling with a
        // scrolling parent.
        this.list.setNestedScrollingEnabled(false);

        // The bound 10 matches the number of rows in projects. A table with fewer rows throws
        // ArrayIndexOutOfBoundsException here, and rows past the tenth are not shown.
        for (int i = 0; i < 10; ++i) {
            // The title joins owner and name, so the row starting with "Okhttp", "squareup" gives
            // "squareup/Okhttp". Description, license and URL follow from columns 4, 2 and 3.
            adapter.addData(new ContentHelper((projects[i][1] + "/" + projects[i][0]), projects[i][4], projects[i][2], projects[i][3]));
        }

        // The listener is attached after all items are added and receives this fragment to act on
        // clicks.
        adapter.setOnItemChildClickListener(new BookItemClickListener(this));
    }

    public BannerFragment() {
        super(R.layout.fragment_github);
    }
}
