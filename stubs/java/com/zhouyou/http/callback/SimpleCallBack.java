// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Receives the outcome of a request on the main thread. With T = String it gets the raw
 * answer body; with another T the body is parsed from JSON into T.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
