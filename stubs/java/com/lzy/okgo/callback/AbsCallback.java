// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback): the life of a request as Request.execute
// runs it. onStart runs on the caller's thread before the request is built, so headers added there
// are sent; the others run on the main thread: onSuccess or onError, then onFinish. A request
// cancelled through OkGo.cancelTag gets onFinish alone.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
