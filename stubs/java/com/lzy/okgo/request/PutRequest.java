// Stand-in for OkGo's PutRequest (com.lzy.okgo.request): a PUT request; params go in the body.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url, HttpMethod.PUT);
    }
}
