/*
 * Gets the parsed body on success, or the error plus an ApiResult on failure; getResponseType
 * gives the body's class.
 */
package app.network;

import network.callback.RequestSender;

public interface ResponseCallback<T> {
    void onSuccess(T body);
    void onFailure(Throwable throwable, RequestSender.ApiResult result);

    Class<T> getResponseType();
}
