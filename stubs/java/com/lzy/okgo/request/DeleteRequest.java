// Stand-in for OkGo's DeleteRequest (com.lzy.okgo.request): a DELETE request; params go in the body.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, HttpMethod.DELETE);
    }
}
