// Stand-in for OkGo 3.x com.lzy.okgo.model.Response (not served): the converted body of a request
// that succeeded, or the exception, as thrown, of one that failed.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    /** The converted body; null when the request failed. */
    public T body() {
        return body;
    }

    /** The exception the request failed with; null when it succeeded. */
    public Throwable getException() {
        return exception;
    }
}
