/*
 * Inflates a settings-style page that holds a RecyclerView, then wires it to an AboutListAdapter
 * with stable IDs and a vertical LinearLayoutManager. Entries are collected in data: addSetting
 * and setTitle append title-only entries of type 10, and addItem appends any prepared Item. The
 * four-argument Item constructor builds a type 11 entry whose Setting holds an id and icon.
 */
package app.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import java.util.ArrayList;

import adapters.AboutListAdapter;

public final class ColorHelper {
    public final View rootView;
    public AboutListAdapter adapter;
    public final ArrayList data;

    @SuppressLint("InflateParams")
    public ColorHelper(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.about_page, null);
        RecyclerView list = rootView.findViewById(R.id.settings_list);
        adapter = new AboutListAdapter(context);
        // Set before setAdapter, since RecyclerView throws if stable IDs change once the adapter
        // has an observer registered.
        adapter.setHasStableIds(true);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        data = new ArrayList<>();
    }

    // Adds a title-only entry of type 10
    public final void addSetting(String title) {
        var item = new Item();
        item.title = title;
        item.subtitle = null;
        item.action = null;
        item.type = 10;
        data.add(item);
    }

    // The settings page names its section titles this way.
    public final void setTitle(String title) {
        addSetting(title);
    }

    public final void addItem(Item item) {
        data.add(item);
    }

    public static final class Item {

        public CharSequence title;
        public CharSequence subtitle;
        public Setting action;
        public View.OnClickListener listener;

        public boolean enabled;

        public int type;

        /**
         * For example, Item("A", "B", 5, 7) yields a type 11 entry whose action has id 5, icon 7
         * and type 0.
         */
        public Item(String title, String subtitle, int id, int icon) {
            var action = new Setting();
            action.id = id;
            action.icon = icon;
            action.type = 0;

            this.title = title;
            this.subtitle = subtitle;
            this.action = action;
            this.type = 11;
        }

        /**
         * Leaves type 0, enabled false and every reference field null until the caller fills them.
         */
        public Item() {

        }
    }

    public static final class Setting {
        public int id;
        /**
         * Stays -1 unless an icon is assigned, as the four-argument Item constructor does.
         */
        public int icon = -1;
        public int type;
    }
}
