// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpHeaders;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request being put together: URL, headers and string parameters. execute(...) sends it
 * through one shared OkHttpClient, in the background unless syncRequest(true) was set, and
 * hands the outcome to the callback on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final int ERROR_NETWORK = -1;
    private static final int ERROR_PARSE = -2;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean sync;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R headers(HttpHeaders httpHeaders) {
        if (httpHeaders != null) {
            headers.putAll(httpHeaders.getHeaders());
        }
        return self();
    }

    /** Adds a parameter; a null value is sent as an empty string. */
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return self();
    }

    /** With true, execute(...) runs the call on the calling thread. */
    public R syncRequest(boolean sync) {
        this.sync = sync;
        return self();
    }

    /** Sends the request; the callback gets the raw body (T = String) or the body parsed as T. */
    public <T> void execute(final SimpleCallBack<T> callBack) {
        final Type type = typeArgument(callBack.getClass());
        send(callBack, new Converter() {
            @Override
            @SuppressWarnings("unchecked")
            public Runnable convert(String body) {
                final T value;
                if (type == null || type == String.class) {
                    value = (T) body;
                } else {
                    value = GSON.fromJson(body, type);
                    if (value == null) {
                        throw new JsonParseException("empty answer");
                    }
                }
                return () -> callBack.onSuccess(value);
            }
        });
    }

    /**
     * Sends the request; the body is parsed as the proxy's envelope type, and its data goes to
     * onSuccess if the envelope is OK, otherwise its code and message go to onError.
     */
    public <T> void execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final SimpleCallBack<T> callBack = proxy.getCallBack();
        final Type type;
        try {
            type = proxy.getResultType();
        } catch (IllegalStateException e) {
            deliver(() -> callBack.onError(new ApiException(ERROR_PARSE, e.getMessage(), e)));
            return;
        }
        send(callBack, new Converter() {
            @Override
            public Runnable convert(String body) {
                ApiResult<T> result = GSON.fromJson(body, type);
                if (result == null) {
                    throw new JsonParseException("empty answer");
                }
                if (!result.isOk()) {
                    String message = result.getMsg() != null
                            ? result.getMsg() : "request failed with code " + result.getCode();
                    ApiException error = new ApiException(result.getCode(), message);
                    return () -> callBack.onError(error);
                }
                T data = result.getData();
                return () -> callBack.onSuccess(data);
            }
        });
    }

    /** Builds the OkHttp request from the URL, the parameters and the given builder. */
    protected abstract Request build(Request.Builder builder);

    /** The URL with the string parameters added to its query. */
    protected HttpUrl urlWithQuery() {
        HttpUrl.Builder builder = parseUrl().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    protected HttpUrl parseUrl() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("not an http or https URL: " + url);
        }
        return parsed;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    private interface Converter {
        /** Turns a 2xx answer body into the call to make on the main thread. */
        Runnable convert(String body);
    }

    private void send(SimpleCallBack<?> callBack, Converter converter) {
        Call call;
        try {
            Request.Builder builder = new Request.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call = CLIENT.newCall(build(builder));
        } catch (RuntimeException e) {
            fail(callBack, new ApiException(ERROR_NETWORK, describe(e), e));
            return;
        }
        if (sync) {
            try (Response response = call.execute()) {
                handle(response, callBack, converter);
            } catch (IOException e) {
                fail(callBack, new ApiException(ERROR_NETWORK, describe(e), e));
            }
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                fail(callBack, new ApiException(ERROR_NETWORK, describe(e), e));
            }

            @Override
            public void onResponse(Call done, Response response) {
                try (Response closing = response) {
                    handle(closing, callBack, converter);
                } catch (IOException e) {
                    fail(callBack, new ApiException(ERROR_NETWORK, describe(e), e));
                }
            }
        });
    }

    private static void handle(Response response, SimpleCallBack<?> callBack, Converter converter)
            throws IOException {
        if (!response.isSuccessful()) {
            fail(callBack, new ApiException(response.code(),
                    "HTTP " + response.code() + " " + response.message()));
            return;
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        Runnable delivery;
        try {
            delivery = converter.convert(text);
        } catch (RuntimeException e) {
            ApiException error = new ApiException(ERROR_PARSE,
                    "cannot read the answer: " + describe(e), e);
            delivery = () -> callBack.onError(error);
        }
        deliver(delivery);
    }

    private static void fail(SimpleCallBack<?> callBack, ApiException error) {
        deliver(() -> callBack.onError(error));
    }

    private static void deliver(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    private static String describe(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }

    /** The T of SimpleCallBack<T> as written by the callback's class, or null if unknown. */
    private static Type typeArgument(Class<?> type) {
        while (type != null && type.getSuperclass() != SimpleCallBack.class) {
            type = type.getSuperclass();
        }
        if (type == null || !(type.getGenericSuperclass() instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass())
                .getActualTypeArguments()[0];
        return argument instanceof Class || argument instanceof ParameterizedType
                ? argument : null;
    }
}
