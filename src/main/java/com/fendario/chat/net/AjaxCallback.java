/*
 * OkHttp callback that decodes the response body with Gson into T and passes it to the abstract
 * onResponse(T, int). T is read by reflection from the generic superclass, so the callback must be
 * a subclass that names T directly, as the test's anonymous AjaxCallback<BaseResponse<InfoBean>>
 * does. Transport failures and decode failures both reach onError, which by default only logs, and
 * the id passed on is always 0.
 */
package com.fendario.chat.net;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class AjaxCallback<T> implements Callback {
    public abstract void onResponse(T response, int id);

    public void onError(Call call, Exception e, int id) {
        Log.e("AjaxCallback", "request failed", e);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onError(call, e, 0);
    }

    @Override
    public void onResponse(Call call, Response response) {
        T result;
        // The cast, the body read and the parse all sit in this try, so if any of them fails the
        // call goes to onError rather than throwing.
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            result = new Gson().fromJson(response.body().string(), type.getActualTypeArguments()[0]);
        } catch (Exception e) {
            onError(call, e, 0);
            return;
        }
        onResponse(result, 0);
    }
}
