/*
 * Holds three public string fields set by its constructors, and has no behavior of its own.
 */
package app.link;

public final class BaseActivity {

    public String data;
    public String onResponse;
    public String context;

    public BaseActivity(String context, String data, String onResponse) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
    }

    /**
     * This constructor never sets context, so it stays null.
     */
    public BaseActivity(final String data, String onResponse) {
        this.data = data;
        this.onResponse = onResponse;
    }
}
