/*
 * Hands finished request results back to callers on the Android main thread through one shared
 * Handler. Before posting, each method passes the ApiResult to the HttpService from
 * HttpClientFactory when one exists. Errors print their stack trace first when a throwable is
 * given. A null callback means nothing is posted, so the result is dropped.
 */
package network.callback;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.network.HttpClientFactory;
import app.network.HttpService;
import app.network.ResponseCallback;

public class CallbackDispatcher {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread even when OkHttp calls in
     * from a background thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private CallbackDispatcher() {
    }

    public static <T> void deliverSuccess(T data, ResponseCallback<T> callback, RequestSender.ApiResult baseResult) {
        HttpService service = HttpClientFactory.getService();
        if (service != null) {
            service.configure(baseResult);
        }
        if (callback != null) {
            MAIN_HANDLER.post(new SuccessRunnable<>(callback, data));
        }
    }

    /**
     * The throwable may be null, since ResponseHandler passes null for sign and HTTP-status
     * failures, so it is only printed when present.
     */
    public static <T> void deliverError(Throwable throwable, @NonNull RequestSender.ApiResult baseResult, ResponseCallback<T> callback) {
        HttpService service = HttpClientFactory.getService();
        if (service != null) {
            service.configure(baseResult);
        }
        if (throwable != null) {
            throwable.printStackTrace();
        }
        if (callback != null) {
            MAIN_HANDLER.post(new ErrorRunnable<>(callback, throwable, baseResult));
        }
    }
}
