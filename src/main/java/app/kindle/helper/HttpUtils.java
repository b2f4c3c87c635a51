package app.kindle.helper;

import java.io.IOException;
import java.util.HashMap;

import helper.IntroUpdater;
import network.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpUtils {

  // The one client all requests of the app share. When the system property "kindle.sites" holds a
  // base URL (the stand-in sites of tests and the start), https://HOST/PATH?Q goes to BASE/HOST/PATH?Q.
  public static final OkHttpClient client = new OkHttpClient.Builder()
      .addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          Request request = chain.request();
          String base = System.getProperty("kindle.sites");
          if (base == null) {
            return chain.proceed(request);
          }
          HttpUrl url = request.url();
          String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
          return chain.proceed(request.newBuilder()
              .url(base + "/" + url.host() + url.encodedPath() + query).build());
        }
      }).build();

  // Runs a GET request on a new thread and reports code and body to the callback.
  public static void getAsync(String url, final StringCallback callback) {
    // A failure is reported as code 0 with the exception text as the body, so callers must check
    // the code.
    final Callback callbackProxy = new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        callback.onResponse(response.code(),
            response.body().string());
      }

      @Override
      public void onFailure(Call call, IOException e) {
        callback.onResponse(0, e.toString());
      }
    };
    new Thread(new GetRunnable(url, callbackProxy)).start();
  }

  // Posts the params as a form on a new thread.
  public static void postAsync(String url, HashMap<String, String> params,
      final StringCallback callback) {

    FormBody.Builder formBody = new FormBody.Builder();
    // HashMap iteration order is unspecified, so form fields may be sent in any order.
    for (String key : params.keySet()) {
      formBody.add(key, params.get(key));
    }
    FormBody request = formBody.build();

    ResponseCallbackAdapter callbackProxy = new ResponseCallbackAdapter(callback);
    new Thread(new IntroUpdater(url, request, callbackProxy)).start();
  }
}
