/*
 * Shortcuts to RxUtils.request for GET and POST, returning an Observable of the reply parsed into
 * the given class by JsonConvert. A reply whose code is not 20200 converts to null rather than a
 * parsed object.
 */
package com.fendetec.ypsk.app.shikeweilai.net;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

public class ServerApi {

    /**
     * Rxjava Observable get 请求
     */
    public static <T> Observable<T> getData(String url, Class<T> clazz, HttpParams params) {
        return RxUtils.request(HttpMethod.GET, url, clazz, params);
    }

    /**
     * Rxjava Observable post 请求
     */
    public static <T> Observable<T> postData(String url, Class<T> clazz, HttpParams params) {
        return RxUtils.request(HttpMethod.POST, url, clazz, params);
    }
}
