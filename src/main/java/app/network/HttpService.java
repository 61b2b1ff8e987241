/*
 * Contract for the service a ClientBuilder carries and getService returns: sending by path, the
 * base URL, result setup and enqueueing with a callback.
 */
package app.network;

import network.callback.RequestSender;

import java.util.HashMap;

public interface HttpService {
    int send(String path, HashMap<String, Object> params, HashMap<String, String> headers);
    String getBaseUrl();
    void configure(RequestSender.ApiResult result);
    void enqueue(Object call, ResponseCallback callback);
}
