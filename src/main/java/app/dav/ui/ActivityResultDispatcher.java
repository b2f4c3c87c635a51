/*
 * Lists one WebDAV folder and shows its entries as a three-column grid of folder and book tiles.
 * listDirectory sends a PROPFIND for the folder on a new thread, probes each child URL to tell
 * folders from files, and posts the finished list to the handler, which swaps it into the adapter
 * on the UI thread. The views, the handler and the shown list sit in static fields, so
 * onCreateView and onViewCreated must have run before any listing starts. Pull-to-refresh and the
 * first listing in onViewCreated both start from the same root URL.
 */
package app.dav.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.thegrizzlylabs.sardineandroid.model.Allprop;
import com.thegrizzlylabs.sardineandroid.model.Propfind;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.book.task.ScrollLoader;
import app.books.ui.FileListAdapter;
import dav.DavAuthenticator;
import dav.WebDavClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import listing.ResourceListHandler;
import probe.ExistsHandler;
import resource.DavEntry;
import widget.ToastUtils;
import xml.DavXml;

public class ActivityResultDispatcher extends Fragment {
    public RecyclerView recyclerView;
    public static ExtendedFloatingActionButton fab; // 声明为静态变量
    public static SwipeRefreshLayout refreshLayout;
    public static List<FileListAdapter.Entry> pendingQuote;
    public static Handler handler;

    /**
     * Returns at once. The result arrives only as a message: what is 1 with the entry list, or
     * what is 0 when any step throws. classList is expected to be a folder URL ending in a slash,
     * since child URLs are built by appending a name and a slash to it.
     */
    public static void listDirectory(String classList){
        // Runs on the caller's thread, so it touches views directly; the handler ends the spinner
        // in both outcomes.
        refreshLayout.setRefreshing(true);
        fab.shrink();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WebDavClient davClient = new WebDavClient();
                OkHttpClient client = davClient.client;
                // 复制现有客户端的配置，并替换认证器
                OkHttpClient.Builder clientBuilder = client.newBuilder();
                clientBuilder.authenticator(new DavAuthenticator());
                davClient.client = clientBuilder.build();
                // One message per run, sent exactly once from either the success or the failure
                // branch.
                Message message = new Message();  //创建消息
                List<String> list = new ArrayList<>();
                try {
                    // Each listing fills a list of its own (this local hides the static one), which
                    // the handler then shows; a listing still running never writes into a shown list.
                    List<FileListAdapter.Entry> pendingQuote = new ArrayList<>();
                    String encodedClassId = classList;
                    Propfind propfind = new Propfind();
                    propfind.setAllprop(new Allprop());

                    MediaType mediaType = MediaType.Companion.get("text/xml");
                    String[] dateFormats = DavXml.DATE_FORMATS;
                    StringWriter writer = new StringWriter();
                    try {
                        // 使用propfind对象和writer对象来生成xml
                        DavXml.getSerializer().write(propfind, writer);
                    } catch (Exception e) {
                        // Wrapping the failure lets the outer catch report it as a load error,
                        // like any network failure.
                        throw new RuntimeException(e.getMessage(), e);
                    }

                    RequestBody propfindBody = RequestBody.create(mediaType, writer.toString());
                    // 创建一个新的 HTTP 请求对象
                    Request.Builder request1 = new Request.Builder();
                    request1.url(encodedClassId);
                    // Depth 1 asks for the folder plus its direct children only, not deeper
                    // levels.
                    request1.header("Depth", Integer.toString(1)); // 将请求的层数设置为1
                    request1.method("PROPFIND", propfindBody);
                    List<DavEntry> urlLists = (List<DavEntry>) davClient.execute(request1.build(), new ResourceListHandler());

                    String quotations = "";
                    for (DavEntry request : urlLists) {
                        // The listing's first response is the folder itself, not one of its entries.
                        if (classList.endsWith(request.toString())) {
                            continue;
                        }
                        quotations = quotations + request + "\n";
                        // For an entry whose text is "/dav/Books/", the split gives "", "dav",
                        // "Books" (trailing empty strings are dropped). lastPart is then "Books"
                        // and the probe URL is classList + "Books/".
                        String[] parts = request.toString().split("/");
                        String lastPart = parts[parts.length - 1];
                        String loader1 = classList + lastPart + "/";
                        Request.Builder bookClassDir = new Request.Builder();
                        bookClassDir.url(loader1);
                        // Depth 0 asks about that one URL only, not its children.
                        bookClassDir.header("Depth", "0");
                        bookClassDir.method("PROPFIND", null);
                        // 以目录路径请求成功则视为文件夹
                        boolean isDir = (Boolean) davClient.execute(bookClassDir.build(), new ExistsHandler());
                        if (isDir){
                            pendingQuote.add(new FileListAdapter.Entry(R.drawable.app_files,lastPart,true));
                        }else {
                            pendingQuote.add(new FileListAdapter.Entry(R.drawable.app_book,lastPart,false));
                        }
                        ResourceListHandler.log(lastPart);
                    }

                    message.what=1;  //将消息的what字段设置为 1
                    message.obj = pendingQuote;
                    handler.sendMessage(message);  // 将消息发送到 handler
                } catch (Exception e) {
                    // 设置消息的what值为0
                    message.what = 0;
                    // 发送消息
                    handler.sendMessage(message);
                    ResourceListHandler.log("alex错误");
                }
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

        // Each new fragment starts from an empty grid until the first listing arrives.
        pendingQuote =new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_dav, container, false);

        recyclerView = view.findViewById(R.id.list);
        fab = view.findViewById(R.id.fab);
        refreshLayout = view.findViewById(R.id.re);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.main_color));

        // The adapter starts on the empty list; later listings replace its data, not the adapter
        // itself.
        FileListAdapter adapter = new FileListAdapter(pendingQuote);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3)); //每行三列
        recyclerView.setAdapter(adapter);


        // Pulling down calls the refresh listener with the same root URL that the first listing
        // uses.
        refreshLayout.setOnRefreshListener(new ScrollLoader(4,"https://dav.jianguoyun.com/dav/"));
        //Handler负责处理与UI元素的交互
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                //结束刷新
                refreshLayout.setRefreshing(false);

                if (message.what==1) { //如果消息的what字段等于1
                    // Both the static field and the adapter now point at the new list, so the
                    // static field names the list on screen.
                    pendingQuote = (List<FileListAdapter.Entry>) message.obj;
                    adapter.data = (List) pendingQuote;

                    ResourceListHandler.log("size:" + adapter.getItemCount());
                    adapter.notifyDataSetChanged(); //更新RecyclerView

                    // The button extends again only after a successful listing; after an error it
                    // stays shrunk.
                    fab.extend();
                } else { //如果 message.what 字段不等于 1
                    ToastUtils.make(getContext(), "加载错误").show(); //显示"加载错误"的提示消息
                }
                // Returning true marks the message as handled.
                return true;
            }
        });
        // The first listing starts once the handler that shows it is set.
        listDirectory("https://dav.jianguoyun.com/dav/");
    }
}
