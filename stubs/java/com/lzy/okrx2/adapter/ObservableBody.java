// Stand-in for OkRx2's ObservableBody (com.lzy.okrx2.adapter): an RxJava 2 Observable that, on
// subscription, runs the request and emits the body its converter makes (a null body is an error,
// as RxJava 2 allows no null values).
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                try (okhttp3.Response response = request.getRawCall().execute()) {
                    return request.getConverter().convertResponse(response);
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    throw new Exception(t);
                }
            }
        });
    }
}
