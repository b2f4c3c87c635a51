/*
 * Applies a fetched string to a screen, and item decides what owner and json mean. With item 0,
 * json is an update notice checked against a MainActivity's version. With item 1, json is stored
 * unchanged on a DailyFragment. Any other value parses json as HTML into entries for a
 * MovieCalendarFragment's adapter. owner must be the type its item expects, or the cast in run
 * throws. Case 1 and the default case also stop their fragment's pull-to-refresh spinner.
 */
package app.book.task;

import android.app.AlertDialog;

import com.book.kindle.MainActivity;

import com.book.kindle.ui.tools.fragments.MovieCalendarFragment;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.click.ContentHelper;
import app.kindle.helper.StoryLoader;
import app.news.OpenLinkListener;
import pages.DailyFragment;
import app.kindle.helper.ColorHelper;

public class ContentFetchTask implements Runnable {
  public final Object owner;
  public final String json;
  public final int item;

  public ContentFetchTask(Object host, String value, int index) {
   owner = host;
   json = value;
   item = index;
  }
  @Override
  public void run() {

    switch(this.item) {
      case 0:
      {
        MainActivity liveActivity = MainActivity.currentActivity;
        MainActivity this_activity = (MainActivity)this.owner;
        String str = this.json;

        try {
          // The notice must carry Title, Content and Version; a missing key or a Version that is
          // not a number throws, is caught below, and then no toast or dialog appears.
          JSONObject json = new JSONObject(str);
          String title = json.getString("Title");
          String content = json.getString("Content");

            Double remoteVersion = Double.parseDouble(json.getString("Version"));
            double localVersion = ColorHelper.versionCode(this_activity);
              // Written as a negated >=, so local 1.2 against remote 1.3 opens the dialog while an
              // equal or higher local version stays silent; a Version of NaN also opens it,
              // because every comparison with NaN is false.
              if (!(localVersion >= remoteVersion)) {
                  StoryLoader.makeText(this_activity, "有新版本可用").show();

                  // The dialog is built on MainActivity.currentActivity rather than on owner, and
                  // setCancelable(false) leaves the download button, handled by OpenLinkListener,
                  // as the way to close it.
                  AlertDialog.Builder localBuilder =
                          new AlertDialog.Builder(MainActivity.currentActivity)
                          .setTitle(title)
                          .setMessage(content)
                          .setCancelable(false)
                          .setPositiveButton("下载",
                                   new OpenLinkListener());

                  localBuilder.show();

              }
          } catch (Exception e) {
        }

        return;
      }

      case 1: {

        DailyFragment listener =
          (DailyFragment)this.owner;
          String paramString = this.json;
          // The spinner stops first, then the string is stored as given, with no parsing or check,
          // even when it is empty.
          listener.swipeRefresh
                  .setRefreshing(false);
          listener.content = paramString;

            return;
      }//end case 1

      default: {

              MovieCalendarFragment com = (MovieCalendarFragment) this.owner;
              String str = this.json;
              // The spinner stops before parsing starts, so it also stops when parsing fails.
              com.swipeRefreshLayout.setRefreshing(false);

          try {
              // Each .day-wrap element appends one ContentHelper through addData, in document
              // order, and no matches add nothing. Jsoup's text() joins the text of all matching
              // descendants, so several .day nodes inside one block merge into one string.
              for (Element node : Jsoup.parse(str).select(".day-wrap")) {

                    com.adapter.addData(
                          new ContentHelper(
                                      node.
                                          select(".day").text(),
                                      node.
                                          select(".month").text(),
                                      node.
                                          select(".week").text(),
                                      node.
                                          select(".mov-title").text(),
                                      node.
                                          select(".mov-info").text(),
                                      node.
                                          select(".mov-word").text(),
                                      "https://www.cikeee.com" +
                                           node.
                                              select(".mov-img").
                                                  attr("src"),
                                      "https://www.cikeee.com" +
                                          node.
                                           select(".mov-img-a").
                                               attr("href")
                                      ));
                  }

        } catch (Exception localException) {
        }

        // The image src and the link href are joined to a fixed site prefix, so they are expected
        // to be relative paths.
        return;

      } //end default
    }
  }
}
