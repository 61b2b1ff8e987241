/*
 * Drives the customer-service flow against the test backend. One test logs in, publishes an FAQ
 * entry in the store and walks from the last main tab into CustomServiceActivity. It reads the
 * answer, then contacts the service twice, checking that the store keeps a single IM group and
 * that both conversation pages target it. The other test seeds two private messages through
 * RongServer and opens ChatRecordActivity directly with a "name" extra of both ids joined by a
 * dash. Text taps go through tapText, which searches the shown TextViews found by ChatTest.views.
 */
package com.raldaro.activity.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;
import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** Job 16: customer service from Mine — the FAQ, contacting the service group; the service's chat records. */
@RunWith(RobolectricTestRunner.class)
public class CustomServiceTest extends FreshInstall {
    /**
     * Taps the first shown TextView whose text equals the string. Inside a RecyclerView the tap
     * goes to its row, the ancestor whose parent is the RecyclerView, so the row's item click
     * fires; otherwise it goes to the TextView itself.
     */
    private static void tapText(android.app.Activity activity, String text) {
        for (TextView view : ChatTest.views(activity.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText())) {
                View item = view;
                // The climb stops when the parent is a RecyclerView or is no longer a View, such
                // as the decor view's parent, so the loop always ends.
                while (!(item.getParent() instanceof RecyclerView) && item.getParent() instanceof View) {
                    item = (View) item.getParent();
                }
                Screens.tap(item.getParent() instanceof RecyclerView ? item : view);
                return;
            }
        }
        // The failure message lists every shown text, so a miss shows what was on screen instead.
        throw new AssertionError("no " + text + " in " + Screens.texts(activity));
    }

    @Test
    public void faqThenContactJoinsTheServiceGroupChat() throws Exception {
        int me = TestSupport.logInCompleteUser(backend, "13700000011", 1).data.id;
        backend.store().addQuestion("如何修改资料？", "在「我的」页点击头像进入资料编辑。");
        MainActivity main = Screens.startMain();
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() >= 4);
        // The last tab is chosen by position, not by title; idling the main looper lets the
        // selected fragment attach before its texts are read.
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.awaitMain(() -> Screens.texts(main).contains("星桥客服"));
        tapText(main, "星桥客服");
        CustomServiceActivity service = (CustomServiceActivity) Screens.followNext();

        // the FAQ the operator published comes from the server; a question asked shows with its answer
        TestSupport.awaitMain(() -> Screens.texts(service).contains("如何修改资料？"));
        tapText(service, "如何修改资料？");
        TestSupport.awaitMain(() -> Screens.texts(service).contains("在「我的」页点击头像进入资料编辑。"));

        // contact: the service group is made with me and the service account, and its chat opens with the welcome
        Screens.tap(service.findViewById(R.id.toCustom));
        // openConversation fails at once when no intent is pending, so this waits until the
        // contact tap has asked the system for the next activity.
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RongConversationActivity chat = ChatTest.openConversation();
        // Checking the group count here and again after the second contact shows that the repeated
        // tap reuses the group rather than adding one.
        assertEquals(1, backend.store().imGroups.size());
        // Groups are keyed by a member string made of my id followed by ",4"; its value must be
        // the conversation's target id.
        String group = backend.store().imGroups.get(me + ",4");
        assertEquals(group, chat.mTargetId);
        TestSupport.awaitMain(() -> Screens.texts(chat).contains("您好，这里是官方客服，请问有什么可以帮您？"));
        // contacting again joins the same group
        Screens.tap(service.findViewById(R.id.toCustom));
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(group, ChatTest.openConversation().mTargetId);
        assertEquals(1, backend.store().imGroups.size());
    }

    @Test
    public void chatRecordsShowTheHistoryWithNames() throws Exception {
        int her = TestSupport.logInCompleteUser(backend, "13700000012", 1).data.id;
        int me = TestSupport.logInCompleteUser(backend, "13700000013", 0).data.id;
        RongServer.send(String.valueOf(me), Conversation.ConversationType.PRIVATE, String.valueOf(her), TextMessage.obtain("第一句"));
        RongServer.send(String.valueOf(her), Conversation.ConversationType.PRIVATE, String.valueOf(me), TextMessage.obtain("第二句"));
        // The record page learns which pair to show from this extra: ids 7 and 6, for example,
        // give "7-6".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRecordActivity.class).putExtra("name", me + "-" + her);
        ChatRecordActivity records = Robolectric.buildActivity(ChatRecordActivity.class, intent).setup().get();
        TestSupport.awaitMain(() -> Screens.texts(records).contains("第二句"));
        assertTrue(Screens.texts(records).contains("第一句"));
        assertTrue(Screens.texts(records).contains("user0012"));
        assertTrue(Screens.texts(records).contains("客服聊天记录"));
    }
}
