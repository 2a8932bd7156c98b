// Stand-in for OkGo's Request (com.lzy.okgo.request.base): a request being built (tag, params,
// headers, converter) and run through OkHttp, asynchronously with execute or through a CallAdapter.
// Params go to the query string unless the method sends a body (see BodyRequest).
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpMethod method;
    protected final HttpParams params = new HttpParams();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private Converter<T> converter;

    protected Request(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** Sets a header; a null value leaves the header out. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The body that the method sends, or null when the params go to the query string. */
    protected RequestBody body() {
        return null;
    }

    /** The OkHttp call for this request as it stands, sent where ypsk.server says. */
    public Call getRawCall() {
        RequestBody body = body();
        HttpUrl.Builder target = OkGo.route(url).newBuilder();
        if (body == null) {
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                target.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(target.build()).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
        }
        builder.method(method.name(), body);
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /**
     * Runs the request; the callback's own converter makes the body. The callback's type is its
     * own, as the app also calls this on requests made without a type (OkGo.get(url)).
     */
    public <C> void execute(AbsCallback<C> typed) {
        final AbsCallback<T> callback = (AbsCallback<T>) typed;
        callback.onStart(this);
        final Handler main = OkGo.getInstance().getDelivery();
        Call call;
        try {
            call = getRawCall();
        } catch (RuntimeException e) {
            deliver(main, callback, new Response<T>(null, -1, e), false);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<T>(null, -1, e), call.isCanceled());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    T body = callback.convertResponse(response);
                    deliver(main, callback, new Response<>(body, response.code(), null), false);
                } catch (Throwable t) {
                    deliver(main, callback, new Response<T>(null, response.code(), t), call.isCanceled());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Handler main, final AbsCallback<T> callback, final Response<T> response, final boolean cancelled) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else if (!cancelled) {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
