// Stand-in for OkGo's CallAdapter (com.lzy.okgo.adapter): turns a request into another form of
// call, such as OkRx2's ObservableBody.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
