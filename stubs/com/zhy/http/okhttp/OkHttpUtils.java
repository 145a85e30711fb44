// Stand-in for okhttputils: posts a form through OkHttp 3.
package com.zhy.http.okhttp;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private final FormBody.Builder form = new FormBody.Builder();
    private String url;

    public static OkHttpUtils post() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpUtils addParams(String key, String value) {
        form.add(key, value);
        return this;
    }

    public OkHttpUtils build() {
        return this;
    }

    /**
     * The callback runs on OkHttp's thread here, whereas okhttputils delivers results on the main
     * thread.
     */
    public void execute(Callback callback) {
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }
}
