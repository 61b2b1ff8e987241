/*
 * Carries a callback, an error and its ApiResult so CallbackDispatcher can call onFailure later on
 * the main thread; the error may be null.
 */
package network.callback;

import app.network.ResponseCallback;

class ErrorRunnable<T> implements Runnable {
    final ResponseCallback<T> callback;
    final Throwable error;
    final RequestSender.ApiResult result;

    ErrorRunnable(ResponseCallback<T> callback, Throwable error, RequestSender.ApiResult result) {
        this.callback = callback;
        this.error = error;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onFailure(error, result);
    }
}
