// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with a body. With files or bytes added the body is multipart/form-data (the
 * string parameters become form parts); otherwise, with upJson the body is that JSON and the
 * string parameters go into the query; otherwise the parameters are a urlencoded form.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String method;
    private final List<FilePart> files = new ArrayList<>();
    private String json;

    protected BaseBodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R upJson(String json) {
        this.json = json;
        return self();
    }

    public R params(String key, File file, ProgressResponseCallBack callBack) {
        files.add(new FilePart(key, file.getName(),
                RequestBody.create(guessType(file.getName()), file), callBack));
        return self();
    }

    public R params(String key, byte[] bytes, String fileName, MediaType type,
            ProgressResponseCallBack callBack) {
        files.add(new FilePart(key, fileName, RequestBody.create(type, bytes), callBack));
        return self();
    }

    public R addFileParams(String key, List<File> fileList, ProgressResponseCallBack callBack) {
        for (File file : fileList) {
            files.add(new FilePart(key, file.getName(),
                    RequestBody.create(guessType(file.getName()), file), callBack));
        }
        return self();
    }

    @Override
    protected Request build(Request.Builder builder) {
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            List<ProgressResponseCallBack> listeners = new ArrayList<>();
            for (FilePart part : files) {
                multipart.addFormDataPart(part.key, part.fileName, part.body);
                if (part.callBack != null && !listeners.contains(part.callBack)) {
                    listeners.add(part.callBack);
                }
            }
            RequestBody body = new ProgressRequestBody(multipart.build(), listeners);
            return builder.url(parseUrl()).method(method, body).build();
        }
        if (json != null) {
            return builder.url(urlWithQuery()).method(method, RequestBody.create(JSON, json))
                    .build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return builder.url(parseUrl()).method(method, form.build()).build();
    }

    private static MediaType guessType(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    private static final class FilePart {
        final String key;
        final String fileName;
        final RequestBody body;
        final ProgressResponseCallBack callBack;

        FilePart(String key, String fileName, RequestBody body,
                ProgressResponseCallBack callBack) {
            this.key = key;
            this.fileName = fileName;
            this.body = body;
            this.callBack = callBack;
        }
    }
}
