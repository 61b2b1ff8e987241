/*
 * Builds and sends one HTTP request from a plain data object by reading its public annotated
 * fields through reflection. A RequestUrl field gives the URL and method, RequestHeader fields
 * become headers, and RequestParam fields become body parameters. The constructor does all the
 * work and send only creates an instance. An HttpService may stop or take over the request before
 * OkHttp sees it. The body is JSON whose "params" is either a JSON tree or, when encryption is on,
 * an encrypted string carrying a sign. ResponseHandler later reads requestConfig and calls
 * verifyResponse and parseResponse on the same instance.
 */
package network.callback;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.IoUtils;
import app.util.Logger;
import app.util.MethodInvoker;
import app.network.HttpClientFactory;
import app.network.HttpService;
import app.network.JsonUtils;
import app.network.ResponseCallback;

import com.business.network.EncryptionUtils;
import com.business.network.RespData;
import com.business.network.annotation.METHOD;
import com.business.network.annotation.RequestHeader;
import com.business.network.annotation.RequestParam;
import com.business.network.annotation.RequestUrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestSender<T> {

    private static final String TAG = "RequestTask";
    private static final String JSON_MEDIA_TYPE = "application/json;charset=utf-8";
    /**
     * Filled by parseRequestConfig, which returns an object even when no RequestUrl field exists
     * and leaves url null in that case; ResponseHandler reads url and signed from it.
     */
    final RequestConfig requestConfig;

    /**
     * Endpoint names whose responses skip sign checks; ResponseHandler compares them for equality
     * with the text after the last slash of the URL, e.g. ".../user/welcome" gives "welcome".
     */
    static final List<String> SIGN_EXEMPT_PATHS = new ArrayList<>();

    static {
        SIGN_EXEMPT_PATHS.add("areaCode");
        SIGN_EXEMPT_PATHS.add("welcome");
    }

    /**
     * Steps run in a fixed order: config, headers, params, service hook, body, then enqueue. An
     * empty URL returns early, so nothing is sent and no callback ever fires.
     */
    private RequestSender(OkHttpClient client, @NonNull Object dataObj, ResponseCallback<T> callback) {
        requestConfig = parseRequestConfig(dataObj);
        if (requestConfig == null || TextUtils.isEmpty(requestConfig.url)) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder();

        HashMap<String, String> headerMap = collectHeaders(dataObj);
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // A header field holding null arrives here as the text "null", which is not empty, so
            // it is still added.
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        HashMap<String, Object> paramMap = collectParams(dataObj);

        HttpService service = HttpClientFactory.getService();
        if (service != null) {
            // 1 stops the request here, 2 hands it over to the service
            int result = service.send(requestConfig.url, paramMap, headerMap);
            if (result == 1) {
                return;
            }
            if (result == 2) {
                service.enqueue(dataObj, callback);
                return;
            }
        }

        JsonObject jsonParams = new JsonObject();
        // Plain mode sends params as a nested JSON tree next to an "unmarked_code" taken from the
        // service's base URL; failures are reported with code -2000.
        if (!requestConfig.encrypted) {
            try {
                jsonParams.add("params", toJsonElement(paramMap));
                jsonParams.addProperty("unmarked_code", service != null ? service.getBaseUrl() : "YOUR_UNMARKED_CODE");
            } catch (Throwable e) {
                e.printStackTrace();
                CallbackDispatcher.deliverError(e, new ApiResult(-2000, requestConfig.url, e), callback);
            }
        } else {
            try {
                // The sign is computed before "sign" is put into the map, so it covers only the
                // original params; the map with the sign is then serialized, encrypted and sent as
                // one string under "params".
                String signStr = computeSign(paramMap);
                paramMap.put("sign", signStr);
                Logger.logDebug(TAG, signStr);
                String ps = toJsonElement(paramMap).toString();
                String str2 = EncryptionUtils.encryptJson(ps);
                Logger.logDebug(TAG, str2);
                jsonParams.addProperty("params", str2);
            } catch (Throwable e) {
                e.printStackTrace();
                CallbackDispatcher.deliverError(e, new ApiResult(-2000, requestConfig.url, e), callback);
                return;
            }
        }

        // The HTTP method is the METHOD enum constant's name, and the same JSON body is attached
        // whatever that method is.
        RequestBody body = RequestBody.create(MediaType.parse(JSON_MEDIA_TYPE), jsonParams.toString());
        requestBuilder.url(requestConfig.url);
        requestBuilder.method(requestConfig.method.name(), body);
        requestBuilder.tag(new Object());

        // Runs asynchronously; ResponseHandler keeps this instance so it can read the config and
        // verify the response.
        client.newCall(requestBuilder.build()).enqueue(new ResponseHandler(this, callback));
    }




    private JsonElement toJsonElement(HashMap<String, Object> params) {
        return JsonUtils.gson.toJsonTree(params);
    }


    /**
     * Uses getFields, so only public fields, inherited ones included, are seen. The key is the
     * annotation's key, or the field name when that is empty. List values become a JsonArray right
     * away, and a field that fails to read is skipped after printing its trace.
     */
    @NonNull
    private HashMap<String, Object> collectParams(@NonNull Object dataObj) {
        Field[] fields = dataObj.getClass().getFields();
        HashMap<String, Object> paramMap = new HashMap<>();
        for (Field field : fields) {
            if (field.isAnnotationPresent(RequestParam.class)) {
                RequestParam p = field.getAnnotation(RequestParam.class);
                String key = p.key();
                if (TextUtils.isEmpty(key)) {
                    key = field.getName();
                }
                try {
                    field.setAccessible(true);
                    Object o = field.get(dataObj);
                    if (o instanceof List) {
                        JsonArray jsonArray = JsonUtils.gson.toJsonTree(o).getAsJsonArray();
                        paramMap.put(key, jsonArray);
                    } else {
                        paramMap.put(key, o);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return paramMap;
    }

    @NonNull
    private HashMap<String, String> collectHeaders(@NonNull Object dataObj) {
        Field[] fields = dataObj.getClass().getFields();
        HashMap<String, String> headerMap = new HashMap<>();
        for (Field field : fields) {
            if (field.isAnnotationPresent(RequestHeader.class)) {
                RequestHeader h = field.getAnnotation(RequestHeader.class);
                String key = h.key();
                if (TextUtils.isEmpty(key)) {
                    key = field.getName();
                }
                try {
                    field.setAccessible(true);
                    Object hv = field.get(dataObj);
                    headerMap.put(key, String.valueOf(hv));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return headerMap;
    }

    /**
     * Entry point; the created instance is not returned, so every outcome reaches the caller only
     * through the callback.
     */
    public static <T> void send(OkHttpClient client, @NonNull Object dataObj, ResponseCallback<T> callback) {
        new RequestSender<>(client, dataObj, callback);
    }



    @Nullable
    private RequestConfig parseRequestConfig(@NonNull Object dataObj) {
        Field[] fields = dataObj.getClass().getFields();
        RequestConfig config = new RequestConfig();
        for (Field field : fields) {
            if (field.isAnnotationPresent(RequestUrl.class)) {
                field.setAccessible(true);
                RequestUrl rUrl = field.getAnnotation(RequestUrl.class);
                try {
                    config.url = (String) field.get(dataObj);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                config.method = rUrl.method();
                config.signed = HttpClientFactory.isRetryEnabled();
                config.encrypted = config.signed;
            }
        }
        return config;
    }


    /**
     * Wraps the response params under the single key "params", so the sign string becomes
     * "params=<value>&" when that value passes isBasicType. A null RespData fails.
     */
    boolean verifyResponse(RespData respData) {
        if (respData == null) {
            return false;
        }
        HashMap<String, Object> respParamMap = new HashMap<>();
        respParamMap.put("params", respData.params);
        return checkSign(respParamMap, respData.sign);
    }

    @NonNull
    private String computeSign(HashMap<String, Object> params) {
        String compSign = buildSignString(params);
        Logger.logDebug(TAG, compSign);
        return EncryptionUtils.sign(compSign);
    }

    // key=value& pairs in sorted key order
    private String buildSignString(HashMap<String, Object> params) {
        // Only non-null values accepted by MethodInvoker.isBasicType are written, and the trailing
        // "&" is kept. Keys use String's case-sensitive order, so "B" sorts before "a". For
        // example, if isBasicType accepts a=x and b=2, then {b=2, a=x, c=null} gives "a=x&b=2&". A
        // null or empty map gives "".
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            Set<String> set = params.keySet();
            String[] ks = new String[set.size()];
            set.toArray(ks);
            Arrays.sort(ks);
            for (String k : ks) {
                Object v = params.get(k);
                if (v != null && MethodInvoker.isBasicType(v)) {
                    sb.append(k);
                    sb.append("=");
                    sb.append(v);
                    sb.append("&");
                }
            }
        }
        return sb.toString();
    }

    @NonNull
    private boolean checkSign(HashMap<String, Object> params, String sign) {
        // An empty sign fails at once, without building the sign string.
        if (TextUtils.isEmpty(sign)) {
            return false;
        }
        String compSign = buildSignString(params);
        return EncryptionUtils.isSign(compSign, sign);
    }

    /**
     * The root must be a JSON object with both "code" and "msg", or a JsonParseException is thrown
     * to ResponseHandler's catch-all. The msg text is stored in stackTrace, and status stays 0
     * when absent.
     */
    public ApiResult parseResponse(String data) {
        JsonElement jsonElement = JsonParser.parseString(data);
        if (!jsonElement.isJsonObject()) {
            throw new JsonParseException("根节点不是 JsonObject.");
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if (!jsonObject.has("code") || !jsonObject.has("msg")) {
            throw new JsonParseException("根节点没有 code 字段或没有 msg 字段.");
        }
        int code = jsonObject.get("code").getAsInt();
        String msg = jsonObject.get("msg").getAsString();
        ApiResult baseResult = new ApiResult(code, msg, requestConfig.url);
        baseResult.rawJson = data;
        if (jsonObject.has("status")) {
            baseResult.status = jsonObject.get("status").getAsInt();
        }
        return baseResult;
    }

    /**
     * Its fields default to null and false; the private constructor means only RequestSender
     * creates it.
     */
    static class RequestConfig {
        String url;
        boolean signed;
        METHOD method;
        boolean encrypted;

        private RequestConfig() {
        }
    }


    /**
     * Holds either the server's code, status and msg, or a local code: -1000 for transport and
     * sign failures, -2000 for build, HTTP-status and parse failures.
     */
    public static class ApiResult {
        public int code;

        public int status;

        public String stackTrace;
        public String rawJson;
        public String url;

        /**
         * The second argument is the message text; parseResponse passes the server's msg here.
         */
        public ApiResult(int code, String stackTrace, String url) {
            this.code = code;
            this.stackTrace = stackTrace;
            this.url = url;
        }

        /**
         * Captures the throwable's full printed trace as UTF-8 text; with a null throwable,
         * stackTrace stays null.
         */
        public ApiResult(int code, String url, Throwable throwable) {
            this.code = code;
            this.url = url;
            if (throwable != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                PrintStream printStream = new PrintStream(stream);
                throwable.printStackTrace(printStream);
                try {
                    this.stackTrace = stream.toString("utf-8");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                IoUtils.closeQuietly(stream);
                IoUtils.closeQuietly(printStream);
            }
        }
    }
}
