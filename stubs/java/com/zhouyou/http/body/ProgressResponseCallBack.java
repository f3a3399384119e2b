// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.body;

/**
 * Told how much of an upload body has been written. Called on the thread that writes the
 * request; done is true once the whole body has been written.
 */
public interface ProgressResponseCallBack {

    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
