/*
 * Builds an OkGo request for the given HTTP method and wraps it as an RxJava Observable whose item
 * is the response body converted by JsonConvert.
 */
package com.fendetec.ypsk.app.shikeweilai.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

public class RxUtils {

    /**
     * Rxjava Observable
     *
     * @param method 请求方式 GET|POST|PUT|DELETE|HEAD|PATCH|OPTIONS|TRACE
     * @param url    请求url
     * @param clazz  转换的类型
     * @param params 参数
     */
    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz, HttpParams params) {
        Request request;
        // A method not listed below, including null, falls through to the final else and is sent
        // as GET.
        if (method == HttpMethod.GET) {
            request = OkGo.<T>get(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.<T>post(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.<T>put(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.<T>delete(url);
        } else if (method == HttpMethod.HEAD) {
            request = OkGo.<T>head(url);
        } else if (method == HttpMethod.PATCH) {
            request = OkGo.<T>patch(url);
        } else if (method == HttpMethod.OPTIONS) {
            request = OkGo.<T>options(url);
        } else if (method == HttpMethod.TRACE) {
            request = OkGo.<T>trace(url);
        } else {
            request = OkGo.<T>get(url);
        }
        request.params(params);
        // Without a class, JsonConvert has nothing to parse into, and its convertResponse returns
        // null instead of an object.
        if (clazz != null) {
            request.converter(new JsonConvert<T>(clazz));
        } else {
            request.converter(new JsonConvert<T>());
        }
        // ObservableBody emits the converted body rather than the whole response object.
        return (Observable<T>) request.adapt(new ObservableBody());
    }
}
