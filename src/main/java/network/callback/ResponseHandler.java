/*
 * Receives the OkHttp outcome of a RequestSender call and turns it into exactly one dispatcher
 * call, or none when the callback is null on a response. Transport failures report -1000 and show
 * a toast chosen by exception type. An HTTP 200 with a body is checked, decoded and parsed.
 * Signed, non-exempt endpoints are first read as RespData, verified and decrypted; other endpoints
 * are parsed directly. A non-zero code or status shows the message and fails, except code 10002,
 * which still goes on to the success path. A non-200 status, or anything thrown, reports -2000.
 */
package network.callback;

import android.text.TextUtils;
import android.util.MalformedJsonException;

import androidx.annotation.NonNull;

import app.util.Logger;
import app.util.ToastUtils;
import app.network.JsonUtils;
import app.network.ResponseCallback;

import com.business.network.EncryptionUtils;
import com.business.network.RespData;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class ResponseHandler implements Callback {
    final RequestSender task;
    final ResponseCallback callback;

    ResponseHandler(RequestSender task, ResponseCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        CallbackDispatcher.deliverError(e,
                new RequestSender.ApiResult(-1000, task.requestConfig.url, e), callback);
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showToast("请求失败，请稍后再试~");
        } else if (e instanceof UnknownHostException) {
            ToastUtils.showToast("手机网络未开启~");
        } else if (e instanceof MalformedJsonException) {
            ToastUtils.showToast("数据解析失败~");
        } else if (e instanceof InterruptedIOException) {
            ToastUtils.showToast("出错了，请联系在线客服~");
        } else {
            ToastUtils.showToast("请求错误~");
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // With no callback the body is never read, while onFailure above still shows a toast.
        if (callback == null) return;
        Logger.logDebug("RequestTask", call.request().url().uri().toString());
        try {
            ResponseBody body = response.body();
            Logger.logDebug("code", "codecode" + response.code() + "  " + call.request().url().uri().toString());
            if (body != null && response.code() == 200) {
                String str = body.string();
                // Takes the last path segment, e.g. ".../v1/welcome" gives "welcome"; a URL
                // without a slash keeps a default name that is not in the exempt list.
                int startIndex = task.requestConfig.url.lastIndexOf("/");
                String api = "dutaduta";
                if (startIndex != -1) {
                    api = task.requestConfig.url.substring(startIndex + 1);
                }

                if (task.requestConfig.signed && !RequestSender.SIGN_EXEMPT_PATHS.contains(api)) {
                    RespData entity = JsonUtils.fromJson(str, RespData.class);
                    // A failed check reports -1000 with the received params and sign in the trace;
                    // the null throwable means nothing is printed.
                    if (!task.verifyResponse(entity)) {
                        CallbackDispatcher.deliverError(null,
                                new RequestSender.ApiResult(-1000, task.requestConfig.url,
                                        new Exception("params:" + entity.params + "    sign:" + entity.sign)), callback);
                    } else {
                        if (TextUtils.isEmpty(entity.params)) {
                            CallbackDispatcher.deliverError(null,
                                    new RequestSender.ApiResult(-1000, task.requestConfig.url,
                                            new Exception("params empty    sign:" + entity.sign)), callback);
                            return;
                        }
                        String json = EncryptionUtils.decryptJson(entity.params);
                        Logger.logDebug("RequestTask", json);
                        RequestSender.ApiResult baseResult = task.parseResponse(json);
                        // Either field being non-zero shows msg; code 10002 skips the error and
                        // falls through to deserializing.
                        if (baseResult.status != 0 || baseResult.code != 0) {
                            ToastUtils.showToast(baseResult.stackTrace);
                            if (baseResult.code != 10002) {
                                CallbackDispatcher.deliverError(new Exception(), baseResult, callback);
                                return;
                            }
                        }
                        try {
                            // The whole decrypted JSON is deserialized into the callback's
                            // declared type; a null type means no callback is delivered at all.
                            Class clazz = callback.getResponseType();
                            if (clazz != null) {
                                CallbackDispatcher.deliverSuccess(JsonUtils.fromJson(json, clazz), callback, baseResult);
                            }
                        } catch (Throwable e) {
                            CallbackDispatcher.deliverError(e, baseResult, callback);
                        }
                    }
                } else {
                    // Unsigned or exempt endpoints apply the same code and status rules to the raw
                    // body.
                    RequestSender.ApiResult baseResult = task.parseResponse(str);
                    if (baseResult.status != 0 || baseResult.code != 0) {
                        ToastUtils.showToast(baseResult.stackTrace);
                        if (baseResult.code != 10002) {
                            CallbackDispatcher.deliverError(new Exception(), baseResult, callback);
                            return;
                        }
                    }
                    try {
                        Class claszz2 = callback.getResponseType();
                        if (claszz2 != null) {
                            CallbackDispatcher.deliverSuccess(JsonUtils.fromJson(str, claszz2), callback, baseResult);
                        }
                    } catch (Throwable e) {
                        CallbackDispatcher.deliverError(e, baseResult, callback);
                    }
                }
            } else {
                // Covers non-200 statuses and a missing body; the trace text records the HTTP
                // code.
                CallbackDispatcher.deliverError(null,
                        new RequestSender.ApiResult(-2000, task.requestConfig.url,
                                new Exception("networkcode:" + response.code() + "  body:" + (body != null ? body.toString() : ""))), callback);
            }
        } catch (Throwable e) {
            // Catches JSON, decrypt and body-read failures from the branches above and reports
            // them as -2000.
            CallbackDispatcher.deliverError(e,
                    new RequestSender.ApiResult(-2000, task.requestConfig.url, e), callback);
        }
    }
}
