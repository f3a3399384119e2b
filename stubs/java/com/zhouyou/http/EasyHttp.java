// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http;

import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

/**
 * Entry point: each method starts a request to the given URL. The request is sent when
 * execute(...) is called on it.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }
}
