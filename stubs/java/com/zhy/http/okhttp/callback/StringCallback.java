// Stand-in for StringCallback of com.zhy:okhttputils (not served by any registry here): the two
// callbacks the app implements, both called on the Android main thread by OkHttpUtils' stand-in.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
