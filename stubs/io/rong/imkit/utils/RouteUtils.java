// Stand-in for RongCloud IMKit's RouteUtils (not served by any registry): only the members Duta calls.
// Like RongIM.startGroupChat, pages open through the rong://{package}/... URIs that the app's IM activities declare;
// when no activity declares them nothing opens and the miss is logged.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

public class RouteUtils {
    private static final String TAG = "RouteUtils";

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        start(context, Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.name().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .build());
    }

    public static void routeToSubConversationListActivity(Context context, Conversation.ConversationType type, String title) {
        start(context, Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("subconversationlist")
                .appendQueryParameter("type", type.name().toLowerCase())
                .appendQueryParameter("title", title)
                .build());
    }

    /** The kit's web page: here the system's viewer for the URL. */
    public static void routeToWebActivity(Context context, String url) {
        start(context, Uri.parse(url));
    }

    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            RLog.e(TAG, "no activity declared for " + uri);
            return;
        }
        context.startActivity(intent);
    }
}
