package app.shelf.model;

/**
 * One book of the shelf bar: title, author and cover image url.
 */
public class BookItem {
    public String context;
    public String data;
    public String coverUrl;

    public BookItem(String context, String data, String coverUrl) {
        this.context = context;
        this.data = data;
        this.coverUrl = coverUrl;
    }
}
