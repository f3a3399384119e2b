// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Wraps a SimpleCallBack so that the answer is parsed as the envelope R and only its data is
 * handed on. Create it as an anonymous subclass, e.g.
 * new CallBackProxy<BaseApiResult<Foo>, Foo>(callBack) {}, so that R can be read back at run
 * time.
 */
public abstract class CallBackProxy<R extends ApiResult<T>, T> {

    private final SimpleCallBack<T> callBack;

    public CallBackProxy(SimpleCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public SimpleCallBack<T> getCallBack() {
        return callBack;
    }

    /** The full type R (e.g. BaseApiResult<List<Foo>>) as written in the anonymous subclass. */
    public Type getResultType() {
        Class<?> type = getClass();
        while (type.getSuperclass() != CallBackProxy.class) {
            type = type.getSuperclass();
        }
        Type superType = type.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "CallBackProxy must be created as a subclass with type arguments");
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
