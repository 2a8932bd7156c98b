/*
 * Converts an OkGo response into an object of the given class, using the numeric code field of the
 * JSON body to decide whether to parse it. Only code 20200 is parsed, through Convert. Code 20106
 * yields null silently, and every other code shows the server's msg as a toast and yields null.
 */
package com.fendetec.ypsk.app.shikeweilai.net;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * <p>描述：自定义带有泛型的Json解析</p>
 */
public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;

    /**
     * Built this way, clazz stays null and convertResponse returns null without reading the body.
     */
    public JsonConvert() {
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return parseClass(response, clazz);
    }

    private T parseClass(Response response, Class<?> clazz) throws Exception {

        if (clazz == null) return null;

        ResponseBody body = response.body();

        if (body == null) return null;

        T data = null;
        String json = body.string();
        // A body that is not a JSON object throws here, and the exception propagates out of
        // convertResponse.
        JSONObject jsonObject = new JSONObject(json);
        // A body with no code field reads as 0 and takes the default toast branch.
        int code = jsonObject.optInt("code");
        String msg = jsonObject.optString("msg");
        switch (code) {
            case 20200:
                data = (T) Convert.fromJson(json, clazz);
                response.close();
                break;
            case 20106:
                break;
            default:
                //直接将服务端的错误信息抛出
                ToastUtils.show(msg);
                break;
        }
        return data;
    }
}
