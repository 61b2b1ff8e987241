/*
 * OkHttp interceptor that repeats a request after an exception or an unsuccessful response, up to
 * maxRetries extra attempts, and counts the attempts per request tag. A request with no tag runs
 * once: its response is returned as is, or its error is rethrown as an IOException.
 */
package app.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("ALL")
public class RetryInterceptor implements Interceptor {
    private final int maxRetries;
    // retry counts per request tag
    private final HashMap<Object, Integer> retryCounts = new HashMap<>();
    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    private Response retryRequest(Chain chain) throws IOException {
        Request request = chain.request();
        Object tag = request.tag();
        Response response = null;
        Integer retryCount = null;
        Throwable err = null;
        // Any Throwable from proceed is kept in err so the attempt can be retried; it surfaces
        // only as the cause of an IOException when no response is obtained.
        try {
            if (tag != null) {
                retryCount = retryCounts.get(tag);
                if (retryCount == null) {
                    retryCount = 0;
                }
            }
            response = chain.proceed(request);
        } catch (Throwable e) {
            e.printStackTrace();
            err = e;
        }
        // A null count means the request had no tag, so it is never retried.
        if (retryCount == null) {
            if (response == null)
                throw new IOException(err);
            return response;
        }
        // With maxRetries 2 the count goes 0, 1, 2 across nested calls, so the request runs three
        // times before the last response or error is passed on.
        if ((response == null || !response.isSuccessful()) && retryCount < maxRetries) {
            if (response != null) {
                // The failed response is closed before the next proceed so its body and connection
                // are released.
                response.close();
            }
            retryCount++;
            retryCounts.put(tag, retryCount);
            response = retryRequest(chain);
        }
        // Removing the tag resets the count, so the next request with the same tag starts at zero;
        // each nested frame removes it again as it returns.
        retryCounts.remove(tag);
        if (response == null) {
            if (err != null)
                throw new IOException(err);
            else
                throw new IOException();
        } else {
            return response;
        }

    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return retryRequest(chain);
    }
}
