// Stand-in for OkGo's HttpMethod (com.lzy.okgo.model): the request methods.
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE
}
