// Stand-in for OkGo's HeadRequest (com.lzy.okgo.request): a HEAD request; params go to the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

public class HeadRequest<T> extends Request<T, HeadRequest<T>> {

    public HeadRequest(String url) {
        super(url, HttpMethod.HEAD);
    }
}
