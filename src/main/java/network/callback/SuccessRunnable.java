/*
 * Holds a callback and its parsed data so CallbackDispatcher can call onSuccess later on the main
 * thread.
 */
package network.callback;

import app.network.ResponseCallback;

class SuccessRunnable<T> implements Runnable {
    final ResponseCallback<T> callback;
    final T data;

    SuccessRunnable(ResponseCallback<T> callback, T data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.onSuccess(data);
    }
}
