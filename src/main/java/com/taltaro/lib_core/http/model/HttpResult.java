/*
 * Models the JSON response envelope and supplies a Gson factory that fills in absent data after
 * the envelope is parsed. The factory claims only HttpResult types and lets Gson's own adapter do
 * the parsing. It then replaces a null data with an empty value parsed for the declared data type,
 * so the unwrapping in RxUtils never passes null on.
 */
package com.taltaro.lib_core.http.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * The server's envelope: {"code": 200, "msg": "...", "data": ...}; code 200 is success.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    /**
     * A null or missing data is read as the empty value of its declared type: "" for text,
     * 0/false for numbers/booleans, [] for lists and arrays, {} otherwise (RxJava 2 can't emit null).
     */
    public static final TypeAdapterFactory EMPTY_DATA = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
            // Returning null tells Gson to try the next factory for every other type.
            if (type.getRawType() != HttpResult.class) {
                return null;
            }
            // getDelegateAdapter skips this factory, so parsing does not recurse back here.
            TypeAdapter<R> delegate = gson.getDelegateAdapter(this, type);
            // A raw HttpResult has no type argument and falls back to Object, whose empty value is
            // {}.
            Type dataType = type.getType() instanceof ParameterizedType
                    ? ((ParameterizedType) type.getType()).getActualTypeArguments()[0] : Object.class;
            Class<?> raw = TypeToken.get(dataType).getRawType();
            // For example, HttpResult<List<String>> has the raw type List, so empty is "[]" and a
            // null data becomes an empty list, while HttpResult<Integer> gets 0.
            String empty = CharSequence.class.isAssignableFrom(raw) ? "\"\""
                    : Number.class.isAssignableFrom(raw) ? "0"
                    : Boolean.class == raw ? "false"
                    : Collection.class.isAssignableFrom(raw) || raw.isArray() ? "[]" : "{}";
            return new TypeAdapter<R>() {
                @Override
                public void write(JsonWriter out, R value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public R read(JsonReader in) throws IOException {
                    R result = delegate.read(in);
                    // An envelope that is itself JSON null is returned as null, untouched.
                    if (result != null && ((HttpResult<Object>) result).data == null) {
                        ((HttpResult<Object>) result).data = gson.fromJson(empty, dataType);
                    }
                    return result;
                }
            };
        }
    };
}
