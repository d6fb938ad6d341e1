/*
 * Turns any request failure into one exception type with a numeric code and a message for the
 * user, and keeps the original throwable as its cause. The negative constants mark failures that
 * never produced a server code.
 */
package com.taltaro.lib_core.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request: the server's business code, or one of the local codes below.
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = -1;
    public static final int NETWORK_ERROR = -2;
    public static final int PARSE_ERROR = -3;

    public int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Wraps any failure of a request. */
    public static ApiException from(Throwable e) {
        // An ApiException that is already converted, such as the business-code error from RxUtils,
        // passes through with its code unchanged.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex;
        if (e instanceof HttpException) {
            // The HTTP status becomes the code, so a 500 reply gives code 500.
            ex = new ApiException(((HttpException) e).code(), "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            ex = new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(PARSE_ERROR, "数据解析错误");
        } else {
            ex = new ApiException(UNKNOWN, e.getMessage() == null ? "未知错误" : e.getMessage());
        }
        // initCause works here because the constructor sets no cause.
        ex.initCause(e);
        return ex;
    }
}
