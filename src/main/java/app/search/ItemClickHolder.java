/*
 * Click listener bound to one JSON search result: a click builds a download URL from the item's
 * ipfs_cid, title and extension and opens it in WebViewActivity.
 */
package app.search;

import android.net.Uri;
import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import util.ToastHelper;

public final class ItemClickHolder implements View.OnClickListener{

    public final HostActivity host;
    public final JSONObject item;

    public ItemClickHolder(HostActivity host, JSONObject obj)
    {
        this.host=host;
        this.item=obj;
    }

    @Override
    public final void onClick(View view)
    {
        try{
            WebViewActivity.open(host.看书看书聚书看书读书看书()
                    ,"https://ipfs-checker.1kbtool.com/"
                            +item.getString("ipfs_cid")
                            +"?filename="
                            +Uri.encode(item.getString("title"))
                            +"_zhelper-search."
                            +item.getString("extension")
            );
        }catch(JSONException e){ ToastHelper.makeText(host.看书看书聚书看书读书看书(), "加载错误").show(); }
    }
}
