/*
 * Dialog listener that opens a fixed address with an ACTION_VIEW intent from the static
 * MainActivity.currentActivity, whichever button was pressed.
 */
package app.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.book.kindle.MainActivity;

public final class OpenLinkListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri url = Uri.parse("https://files.example/share");

        MainActivity.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }
}
