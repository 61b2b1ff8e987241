// Stand-in for RongCloud IMKit's RongConversationActivity (not served by any registry): only the members Duta uses.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK's conversation page. Like IMKit it is opened by the rong://{package}/conversation/{type}?targetId=..
 * URI (see RongIM.startConversation) and keeps the conversation's target id in {@link #mTargetId}.
 */
public class RongConversationActivity extends AppCompatActivity {
    public String mTargetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the kit's page layout; an app overrides it (rc_conversation_activity) to host its own ConversationFragment
        int layout = getResources().getIdentifier("rc_conversation_activity", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            mTargetId = uri.getQueryParameter("targetId");
        }
        if (mTargetId == null) {
            mTargetId = intent.getStringExtra("targetId");
        }
    }
}
