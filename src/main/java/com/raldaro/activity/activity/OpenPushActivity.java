/*
 * Handles a tap on a push notification. onCreate reads the payload from the intent's data URI, or,
 * if that is empty, from the "JMessageExtra" extra. It parses the payload as JSON and relaunches
 * the app with a push action and the decoded extras, then reports the open to JPush. Any error
 * while parsing or launching is only logged. An empty payload returns early, before finish() is
 * reached.
 */
package com.raldaro.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.network.JsonUtils;

import app.util.Logger;

import cn.jpush.android.api.JPushInterface;

import com.raldaro.activity.DutaApplication;
import com.raldaro.activity.network.response.PushMessageResponse;

import org.json.JSONObject;

public class OpenPushActivity extends BaseActivity {
    private static final String logTag = "OpenClickActivity";
    private static final String msgIdKey = "msg_id";
    private static final String romTypeKey = "rom_type";
    private static final String notificationTitleKey = "n_title";
    private static final String notificationContentKey = "n_content";
    private static final String notificationExtrasKey = "n_extras";
    /**
     * Public action string set on the relaunch intent built in handleNotificationOpened.
     */
    public static final String pushAction = "com.sheguo.sheban.push";


    private void handleNotificationOpened() {
        Logger.log(logTag, "用户点击打开了通知");

        // The data URI takes priority, and the extra is consulted only when the URI is null or
        // empty.
        String uri = null;
        if (getIntent().getData() != null) {
            uri = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(uri) && getIntent().getExtras() != null) {
            uri= getIntent().getExtras().getString("JMessageExtra");
        }

        Logger.log(logTag, "msg content is " + uri);


        // Empty payload: nothing is launched or reported.
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        try {
            // This runs inside the try, so a failure here is logged like a parse error and skips
            // the launch.
            DutaApplication.instance.resetActivityStack();

            Intent launch = getPackageManager()
                    .getLaunchIntentForPackage("com.raldaro.activity");
            // Falls back to an explicit LaunchActivity intent when the package manager returns no
            // launch intent for the package.
            if (launch == null) {
                launch = new Intent(this, LaunchActivity.class);
            }
            launch.setAction(pushAction);

            // Non-JSON input throws JSONException here, which the catch below absorbs.
            JSONObject jsonObject = new JSONObject(uri);
            String msgId = jsonObject.optString(msgIdKey);

            // getString throws if "n_extras" is absent, so no activity is started in that case.
            PushMessageResponse messageResponse = JsonUtils.fromJson(
                    jsonObject.getString(notificationExtrasKey),
                    PushMessageResponse.class
            );

            launch.putExtra("data", messageResponse);

            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags replaces the flags rather than adding to them, so this call alone decides
            // the final flags: a new task, with activities above an existing instance cleared.
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launch);

            // optInt gives 0 when "rom_type" is missing, and the byte cast keeps only the low 8
            // bits.
            JPushInterface.reportNotificationOpened(
                    this,
                    msgId,
                    (byte) jsonObject.optInt(romTypeKey)
            );
        } catch (Throwable err) {
            Logger.log(logTag, "parse notification error");
        }

        // Reached after success or a caught error, but not after the early return above.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleNotificationOpened();
    }


}
