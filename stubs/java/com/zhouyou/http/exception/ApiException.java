// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.exception;

/**
 * A failed request. The code is the server's result code when the server answered with a
 * result that is not OK, the HTTP status for a non-2xx answer, or a negative code when the
 * request could not be sent (-1) or its answer could not be read (-2).
 */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
