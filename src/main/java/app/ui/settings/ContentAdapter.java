package app.ui.settings;

/**
 * The list adapter under the name the Douban review and book list pages create it by; the
 * viewType picks layout and binding exactly as in MultiTypeAdapter.
 */
public class ContentAdapter extends MultiTypeAdapter {

    public ContentAdapter(int viewType) {
        super(viewType);
    }
}
