/*
 * Dialog button listener that sends a view intent for a fixed web address and then finishes the
 * activity it was built with.
 */
package click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.book.kindle.MainActivity;

public final class AboutListAdapter
implements DialogInterface.OnClickListener {
    public final MainActivity item;

    public AboutListAdapter(MainActivity mainActivity) {
        this.item = mainActivity;
    }

    /**
     * The button index is ignored, so every button of the dialog runs the same action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.item;
        // The page is opened through the shared activity instance, then this activity closes.
        MainActivity.instance.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://share.example/app")));
        mainActivity.finish();
    }
}
