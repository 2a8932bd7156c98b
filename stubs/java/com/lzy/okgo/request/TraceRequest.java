// Stand-in for OkGo's TraceRequest (com.lzy.okgo.request): a TRACE request; params go to the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

public class TraceRequest<T> extends Request<T, TraceRequest<T>> {

    public TraceRequest(String url) {
        super(url, HttpMethod.TRACE);
    }
}
