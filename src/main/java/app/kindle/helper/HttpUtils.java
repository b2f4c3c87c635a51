package app.kindle.helper;

import java.io.IOException;
import java.util.HashMap;

import httpclient.HttpCallback;
import httpclient.HttpFormBody;
import httpclient.HttpResponse;
import network.StringCallback;

public final class HttpUtils {

  // Runs a GET request on a new thread and reports code and body to the callback.
  public static void getAsync(String url, final StringCallback callback) {
    // A failure is reported as code 0 with the exception text as the body, so callers must check
    // the code.
    final HttpCallback callbackProxy = new HttpCallback() {

      @Override
      public void onResponse(HttpResponse response) throws IOException {
        callback.onResponse(response.code,
            response.body.string());
      }

      @Override
      public void onFailure(IOException e) {
        callback.onResponse(0, e.toString());
      }
    };
    new Thread(new GetRunnable(url, callbackProxy)).start();
  }

  // Posts the params as a form on a new thread.
  public static void postAsync(String url, HashMap<String, String> params,
      final StringCallback callback) {

    HttpFormBody.Builder formBody = new HttpFormBody.Builder();
    // HashMap iteration order is unspecified, so form fields may be sent in any order.
    for (String key : params.keySet()) {
      formBody.add(key, params.get(key));
    }
    HttpFormBody request = new HttpFormBody(formBody.names,
        formBody.values);

    ResponseCallbackAdapter callbackProxy = new ResponseCallbackAdapter(callback);
    new Thread(new PostRunnable(url, request, callbackProxy)).start();
  }
}
