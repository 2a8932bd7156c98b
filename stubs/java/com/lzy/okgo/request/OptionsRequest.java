// Stand-in for OkGo's OptionsRequest (com.lzy.okgo.request): a OPTIONS request; params go to the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

public class OptionsRequest<T> extends Request<T, OptionsRequest<T>> {

    public OptionsRequest(String url) {
        super(url, HttpMethod.OPTIONS);
    }
}
