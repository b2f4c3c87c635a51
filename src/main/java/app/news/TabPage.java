package app.news;

/**
 * A page whose radio options are applied by id when a TabCheckListener sees a check change.
 */
public interface TabPage {
    int STATE = 0;

    void onTabChecked(int id);
}
