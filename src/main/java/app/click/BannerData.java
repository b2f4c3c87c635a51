package app.click;

/**
 * One story of the zhihu banner: title, hint, url and image, filling ContentHelper's strings in
 * that order, so the banner's pages show it as a ContentHelper row.
 */
public final class BannerData extends ContentHelper {

    public BannerData(String context, String data, String onResponse, String title) {
        super(context, data, onResponse, title);
    }
}
