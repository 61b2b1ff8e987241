/*
 * Logs each HTTP exchange at debug level and passes the response on unchanged. The request body is
 * copied into a separate buffer and decoded with its declared charset, or UTF-8 when none is
 * given. The request then proceeds down the chain. The response body is fully buffered, then
 * decoded from a copy of that buffer.
 */
package com.raldaro.activity.network;

import app.util.Logger;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String params = "";
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // writeTo fills a local buffer, and the same body object is still handed to
            // chain.proceed below.
            requestBody.writeTo(buffer);
            Charset charsetRequest = com.alibaba.fastjson.util.IOUtils.UTF8;
            MediaType contentTypeRequest = requestBody.contentType();
            if (contentTypeRequest != null) {
                charsetRequest = contentTypeRequest.charset(com.alibaba.fastjson.util.IOUtils.UTF8);
            }
            params = buffer.readString(charsetRequest);
        }
        Headers header_request = request.headers();
        String headerResult = com.alibaba.fastjson.JSON.toJSONString(header_request);

        if (params == "") {
            params = "无参数";
        }
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Asks the source to buffer up to Long.MAX_VALUE bytes, in effect the whole body, so a
        // large response is held in memory before it is logged.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();
        Charset charset = com.alibaba.fastjson.util.IOUtils.UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(com.alibaba.fastjson.util.IOUtils.UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reading a clone leaves the source's own buffer untouched, so whoever reads the response
        // later still gets every byte.
        String bodyString = buffer.clone().readString(charset);
        if (bodyString == "") {
            bodyString = "无响应Body";
        }
        String responseUrl = com.alibaba.fastjson.JSON.toJSONString(response.request().url());
        // Headers and URL are serialized by fastjson, while params and body are inserted raw.
        Logger.logDebug(("{\"Response\":{\"code\":" + response.code() + ",\n" +
                "\"method\":\" " + request.method() + "\",\n" +
                "\"请求url\":" + responseUrl + ",\n" +
                "\"请求头\":" + headerResult + ",\n" +
                "\"请求参数\":" + params + ",\n" +
                "\"响应body\":" + bodyString + ""
                + "}}"));
        return response;
    }
}
