/*
 * Uploads event maps on a dedicated background thread. log posts each map as a Message to a
 * handler on the LoggerWork HandlerThread, so callers never block on the network. handleMessage
 * serializes the map, merges it with any set stored in MMKV under logs_json and wipes MMKV. It
 * then POSTs every entry as {"logs":[...]} with a synchronous OkHttp call. Messages are handled
 * one at a time, in arrival order, on that thread.
 */
package app.core.analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.lifecycle.AppContext;
import app.network.HttpClientFactory;
import app.network.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.business.network.annotation.METHOD;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

class EventLogger {
    public static final String CRASH_TYPE = "crash";
    public static final String ACTIVE_TYPE = "active";
    public static final String INTERFACE_TYPE = "inteface";
    public static final String CLICK_TYPE = "click";
    public static final String OTHER_TYPE = "other";
    public static final String SHOW_TYPE = "show";
    public static final String NEW_TYPE = "new";
    private static final String JSON_CONTENT_TYPE = "application/json;charset=utf-8";

    private final LogHandler handler;

    /**
     * The thread is started here and never quit; each EventLogger owns its own thread.
     */
    EventLogger(String uploadUrl) {
        HandlerThread thread = new HandlerThread("LoggerWork");
        thread.start();
        this.handler = new LogHandler(thread.getLooper(), uploadUrl);
    }


    public void log(HashMap<String, Object> values) {
        Message.obtain(handler, 0, values).sendToTarget();
    }

    private static class LogHandler extends Handler {
        private final OkHttpClient client;
        private String uploadUrl;

        LogHandler(Looper looper, String uploadUrl) {
            super(looper);
            this.client = new HttpClientFactory.ClientBuilder().build(AppContext.getApplication(), new HttpClientFactory.ClientBuilder(), null).client;
            this.uploadUrl = uploadUrl;
        }

        @Override
        public void handleMessage(Message msg) {
            // With an empty upload URL the message is dropped without being stored.
            if (TextUtils.isEmpty(uploadUrl)) return;
            String log = JSON.toJSONString(msg.obj);
            MMKV mmkv = MMKV.defaultMMKV();
            // A HashSet keeps one copy of entries whose JSON text is identical, so two identical
            // events in a batch upload once.
            Set<String> logs = new HashSet<>();
            Set<String> res = mmkv.decodeStringSet("logs_json");
            if (res != null) {
                logs.addAll(res);
            }
            logs.add(log);
            // the set always holds the new entry, so stored logs are uploaded right away
            boolean isReport = logs.size() >= 1;
            if (isReport) {
                // clearAll wipes every key in the default MMKV instance, not only logs_json. It
                // runs before the request, so entries from a failed upload are not kept.
                mmkv.clearAll();
                try {
                    Request.Builder builder = new Request.Builder();
                    JsonArray array = new JsonArray();
                    for (String logItem : logs) {
                        // event_value arrives as a JSON string. It is parsed back into a map and
                        // converted with Gson so the upload nests it as an object rather than a
                        // quoted string.
                        HashMap temp = JSON.parseObject(logItem, HashMap.class);
                        String eventValue = (String) temp.get("event_value");
                        HashMap valueMap = JSON.parseObject(eventValue, HashMap.class);
                        temp.put("event_value", JsonUtils.gson.toJsonTree(valueMap));
                        array.add(JsonUtils.gson.toJsonTree(temp));
                    }
                    JsonObject o = new JsonObject();
                    o.add("logs", array);
                    RequestBody mediaBody = RequestBody.create(MediaType.parse(JSON_CONTENT_TYPE), o.toString());

                    builder.url(uploadUrl);
                    builder.method(METHOD.POST.name(), mediaBody);
                    client.newCall(builder.build()).execute().close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                mmkv.encode("logs_json", logs);
            }
        }
    }
}
