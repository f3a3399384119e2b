// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** Wraps an upload body and tells the listeners how many bytes of it have been written. */
final class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final List<ProgressResponseCallBack> listeners;

    ProgressRequestBody(RequestBody delegate, List<ProgressResponseCallBack> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        final long[] written = {0};
        final boolean[] done = {false};
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written[0] += byteCount;
                done[0] = written[0] == total;
                report(written[0], total, done[0]);
            }
        });
        delegate.writeTo(counting);
        counting.flush();
        if (!done[0]) {
            report(written[0], total, true);
        }
    }

    private void report(long written, long total, boolean done) {
        for (ProgressResponseCallBack listener : listeners) {
            listener.onResponseProgress(written, total, done);
        }
    }
}
