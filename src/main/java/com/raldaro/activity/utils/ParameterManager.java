/*
 * Supplies form option data: a parameter set parsed from the bundled "parameter" asset or fetched
 * from the server, plus fixed height and weight pick lists chosen by the user's gender from
 * UserSessionManager. The singleton starts loading the asset on a background thread when it is
 * built, and getParameters loads it synchronously if that has not finished. Both paths lock on the
 * class, and a null check inside the lock keeps a successful parse from repeating. fetchParameters
 * may later replace the set with a server response, and the helpers convert between item names and
 * ids.
 */
package com.raldaro.activity.utils;

import android.text.TextUtils;

import app.lifecycle.AppContext;
import app.util.IoUtils;
import app.util.ThreadUtils;
import app.network.HttpClientFactory;
import app.network.JsonUtils;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.reqeust.ParameterRequest;
import com.raldaro.activity.network.response.ParameterResponse;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ParameterManager {

    private static final List<String> heightsStandard = new ArrayList<>();
    private static final List<String> heightsPetite = new ArrayList<>();
    static {
        heightsStandard.add("150CM以下");
        for (int i = 150; i <= 200; i++) {
            heightsStandard.add(i + "CM");
        }
        heightsStandard.add("200CM以上");

        heightsPetite.add("140CM以下");
        for (int i = 140; i <= 200; i++) {
            heightsPetite.add(i + "CM");
        }
        heightsPetite.add("200CM以上");
    }

    private static final List<String> weightsStandard = new ArrayList<>();
    private static final List<String> weightsLight = new ArrayList<>();
    static {
        // Same shape for kilograms: 45..100 gives 58 entries and 40..100 gives 63.
        weightsStandard.add("45KG以下");
        for (int i = 45; i <= 100; i++) {
            weightsStandard.add(i + "KG");
        }
        weightsStandard.add("100KG以上");

        weightsLight.add("40KG以下");
        for (int i = 40; i <= 100; i++) {
            weightsLight.add(i + "KG");
        }
        weightsLight.add("100KG以上");
    }

    private static final ParameterManager INSTANCE = new ParameterManager();
    /**
     * Volatile so a value set on the loading thread or in the network callback is seen by readers
     * on other threads without locking.
     */
    volatile ParameterResponse parameters;

    private ParameterManager() {
        // Loading starts as soon as the singleton is built, off the calling thread.
        ThreadUtils.execute(this::loadParameters);
    }

    private void loadParameters() {
        synchronized (ParameterManager.class) {
            InputStream is = null;
            InputStreamReader isr = null;
            try {
                // Re-checked inside the lock so a getParameters caller that waited on the lock
                // does not parse the asset a second time.
                if (parameters == null) {
                    is = AppContext.getApplication().getAssets().open("parameter");
                    isr = new InputStreamReader(is);
                    parameters = JsonUtils.fromJson(isr, ParameterResponse.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(is);
                IoUtils.closeQuietly(isr);
            }
        }
    }

    public ParameterResponse getParameters() {
        // Double-checked: the unlocked read skips locking once loaded, and because the lock is
        // reentrant, loadParameters may take it again while it is held here.
        if (parameters == null) {
            synchronized (ParameterManager.class) {
                if (parameters == null) {
                    loadParameters();
                }
            }
        }
        // Still null if the asset could not be read.
        return parameters;
    }

    public static ParameterManager getInstance() {
        return INSTANCE;
    }

    public String defaultHeight() {
        // Male users get 155CM and 65KG defaults; everyone else gets 170CM and 55KG.
        if (UserSessionManager.getInstance().isMale()) {
            return "155CM";
        } else {
            return "170CM";
        }
    }

    public String defaultWeight() {
        if (UserSessionManager.getInstance().isMale()) {
            return "65KG";
        } else {
            return "55KG";
        }
    }

    public void release() {
    }

    public List<String> heightOptions() {
        // The same static list is returned on every call, not a copy, so all callers share it.
        if (UserSessionManager.getInstance().isMale()) {
            return heightsPetite;
        } else {
            return heightsStandard;
        }
    }

    public List<String> weightOptions() {
        if (UserSessionManager.getInstance().isMale()) {
            return weightsLight;
        } else {
            return weightsStandard;
        }
    }

    public void fetchParameters(ParameterCallback callback) {
        HttpClientFactory.request(new ParameterRequest(), new ResponseCallback<ParameterResponse>() {
            @Override
            public void onSuccess(ParameterResponse parameterResponse) {
                // A successful fetch replaces whatever was loaded from the asset.
                parameters = parameterResponse;
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public Class<ParameterResponse> getResponseType() {
                return ParameterResponse.class;
            }

            @Override
            public void onFailure(Throwable t, RequestSender.ApiResult apiResult) {
                if (callback != null) {
                    callback.failure();
                }
            }
        });
    }

    public List<String> getNames(List<ParameterResponse.Data.ItemData> values) {
        if (values == null) {
            // Null input yields an empty list rather than null.
            return new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (ParameterResponse.Data.ItemData data : values) {
            // One name per item in input order; a null name is added as null.
            names.add(data.name);
        }
        return names;
    }

    public String findIdByName(List<ParameterResponse.Data.ItemData> items, String name) {
        // Returns the id of the first item whose name equals the given one, or null for a null
        // list, an empty name or no match.
        if (items == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (ParameterResponse.Data.ItemData item : items) {
            if (TextUtils.equals(item.name, name)) {
                return item.id;
            }
        }
        return null;
    }

    public interface ParameterCallback {

        void success();

        void failure();
    }
}
