/*
 * Builds analytics event maps and hands them to a background uploader through one process-wide
 * instance. init must run first. Until then the provider and logger are null, so every track call
 * still assembles a map, but sendEvent drops it. Each public track method picks an event name, a
 * type constant and, where given, the builder's map. sendEvent merges these with the provider's
 * common params and passes the result to EventLogger.
 */
package app.core.analytics;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Analytics {
    private static final Analytics instance = new Analytics();
    /**
     * Together with the synchronized init, this flag means only the first init call configures the
     * instance; later calls with other arguments are ignored.
     */
    private static volatile boolean initialized = false;
    @Nullable
    private EventLogger logger;
    @Nullable
    private CommonParamsProvider paramsProvider;

    private Analytics() {
    }

    public static synchronized void init(CommonParamsProvider paramsProvider, String uploadUrl) {
        if (!initialized) {
            instance.paramsProvider = paramsProvider;
            instance.logger = new EventLogger(uploadUrl);
            initialized = true;
        }
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void trackClick(String element) {
        trackClick(element, null);
    }

    /**
     * Returns the provider's own map, or null before init.
     */
    public HashMap<String, String> getCommonParams() {
        if (paramsProvider != null) {
            return paramsProvider.getParams();
        }
        return null;
    }

    public void trackClick(String element, EventBuilder builder) {
        if (builder != null) {
            sendEvent(element, builder.build(), EventLogger.CLICK_TYPE);
        } else {
            sendEvent(element, null, EventLogger.CLICK_TYPE);
        }
    }

    /**
     * Unlike the other track methods, a null builder here sends nothing at all.
     */
    public void trackInterface(EventBuilder builder) {
        if (builder == null) {
            return;
        }
        sendEvent("20002", builder.build(), EventLogger.INTERFACE_TYPE);
    }

    public void trackNewUser() {
        sendEvent(null, null, EventLogger.NEW_TYPE);
    }

    public void trackActive() {
        sendEvent(null, null, EventLogger.ACTIVE_TYPE);
    }

    public void trackShow(String scene) {
        sendEvent(scene, null, EventLogger.SHOW_TYPE);
    }

    public void trackShow(String scene, EventBuilder builder) {
        if (builder != null) {
            sendEvent(scene, builder.build(), EventLogger.SHOW_TYPE);
        } else {
            sendEvent(scene, null, EventLogger.SHOW_TYPE);
        }
    }

    public void trackCrash(String error) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("crash", error);
        sendEvent("20001", params, EventLogger.CRASH_TYPE);
    }

    /**
     * Uses the same crash key as trackCrash and differs from it only by event name and type.
     */
    public void trackOther(String error) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("crash", error);
        sendEvent("10086", params, EventLogger.OTHER_TYPE);
    }

    public void trackOther(String event, EventBuilder builder) {
        if (builder != null) {
            sendEvent(event, builder.build(), EventLogger.OTHER_TYPE);
        } else {
            sendEvent(event, null, EventLogger.OTHER_TYPE);
        }
    }

    /**
     * Keys are put in order, so event_name and type override any provider key of the same name.
     * Example: provider {uid=7} and trackClick("buy") yield {uid=7, event_name=buy, type=click}.
     * An empty name or an empty params map leaves that key out. Extra params travel as one JSON
     * string under event_value.
     */
    @NotNull
    private void sendEvent(String event, HashMap<String, Object> parameters, String eventType) {
        HashMap<String, Object> params = new HashMap<>();
        if (paramsProvider != null) {
            params.putAll(paramsProvider.getParams());
        }
        if (!TextUtils.isEmpty(event)){
            params.put("event_name", event);
        }
        if (parameters != null && !parameters.isEmpty()) {
            params.put("event_value", JSON.toJSONString(parameters));
        }
        params.put("type", eventType);
        if (logger != null) {
            logger.log(params);
        }
    }

    public interface CommonParamsProvider {
        HashMap<String, String> getParams();
    }
}
