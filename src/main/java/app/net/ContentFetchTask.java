package app.net;

/**
 * app.net.HttpClient under the name the Douban list pages (app.ui.settings.BingWallpaperFragment,
 * HitokotoCallback) load their pages by; get is inherited.
 */
public class ContentFetchTask extends HttpClient {
}
