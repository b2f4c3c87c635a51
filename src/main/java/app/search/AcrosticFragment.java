/*
 * A WebViewClient that reads a page's markup through JavaScript after each page finishes loading.
 * It turns the JSON-quoted result back into HTML and passes it to the ResponseCallback with the
 * code 200. Load errors show a toast in the given context. A request whose URL contains "google"
 * also posts a UI-thread action built from the view. Every request still goes through the default
 * handling.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u8bfbu4e66u805au4e66u770bu4e66_2;

import es.dmoral.toasty.Toasty;
import callback.ResponseCallback;

public final class AcrosticFragment extends WebViewClient {
    public static final int REQUEST_CODE = 0;
    /**
     * Receives the page HTML that each finished load produces.
     */
    public final ResponseCallback dialog;
    public final Context context;

    public AcrosticFragment(ResponseCallback callback, Context context) {
        this.dialog = callback;
        this.context = context;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        paramWebViewEvaluate(view);
    }

    private void paramWebViewEvaluate(WebView view) {
        // innerHTML of the html element leaves out the html tag itself, so the script wraps the
        // content in a new html tag before returning it.
        view.evaluateJavascript("" +
                " (function() { var content = document.getElementsByTagName('html')[0].innerHTML; " +
                "return '<html>' + content + '</html>';" +
                "})();", new ValueCallback() {
            @Override
            public final void onReceiveValue(Object value) {
                String str = (String) value;
                // The replacements run in order. "%%" first becomes "%%;", so the "%%n" marker
                // cannot clash with page text. Escaped backslash-n pairs are parked as "%%n"
                // before plain \n turns into a newline, and are then restored as literal
                // backslash-n. For example, a\\nb stays a\nb as text, while a\nb gets a real line
                // break.
                if (str != null) {
                    // The result arrives as a JSON-encoded string; undo the escaping and the surrounding quotes
                    str = str.replace("%%", "%%;")
                            .replace("\\u003C", "<")
                            .replace("\\\\n", "%%n")
                            .replace("\\n", "\n")
                            .replace("%%n", "\\n")
                            .replace("%%;", "%%")
                            .replace("\\\"", "\"")
                            .replaceAll("^\"", "")
                            .replaceAll("\"$", "");
                    // 200 is passed as a fixed success code, because a finished page has no HTTP
                    // status here.
                    AcrosticFragment.this.dialog.onResponse(200, str);
                }
            }
        });
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The toast text is a load-error message. It fires for every failing request the WebView
        // reports, including sub-resources, not only the main page.
        Toasty.normal(context, "加载异常").show();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String str = request.getUrl().toString();
        // The platform calls this method off the UI thread, so UI work must go through
        // runOnUiThread.
        if (str.indexOf("google") != -1) {
            // The cast needs the context to be an Activity; the null check guards only a null
            // context.
            Activity activity = (Activity) this.context;
            if (activity != null) {
                activity.runOnUiThread(new u8bfbu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u542cu4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u8bfbu4e66u805au4e66u770bu4e66_2(2, view));
            }
        }
        // Returning the default response, which is null, lets the WebView load the request
        // normally.
        return super.shouldInterceptRequest(view, request);
    }
}
