/*
 * Click handler that turns a JSON book record into a rapid-upload URL and opens it in
 * WebViewActivity. If the record lacks any of the six fields it reads, a load-error toast is shown
 * instead.
 */
package app.search;

import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import utils.toast;

public final class TopHubFragment
implements View.OnClickListener {
	public final HostActivity host;
	public final JSONObject item;

	@Override
	public final void onClick(View view) {
		try {
			// Rapid-upload link: md5#filesize#title_author_id_zhelper-search.extension
			WebViewActivity.open(this.host.getContext(), "https://rapidupload.1kbtool.com/" + this.item
							.getString("md5") + "#" + this.item
							.getString("filesize") + "#" + this.item
							.getString("title") + "_" + this.item
							.getString("author") + "_" + this.item
							.getString("id") + "_zhelper-search." + this.item
							.getString("extension"));
		} catch (JSONException e) {
			// getString throws JSONException for any missing key, so nothing opens unless all six
			// fields are present.
			toast.makeText(this.host.getContext(), "加载错误")
			.show();
		}

	}

	public TopHubFragment(HostActivity host, JSONObject item) {
		this.host = host;
		this.item = item;
	}
}
