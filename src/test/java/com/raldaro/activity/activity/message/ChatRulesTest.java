/*
 * Robolectric tests of the chat rules, checked against the test backend and against RongServer,
 * whose per-user history shows what was actually delivered. Pairs of users come from
 * ChatTest.herAndMe, a conversation is opened with chatWith, and buttons are tapped by their
 * labels. The backend store is then read for chats left, used phrases and the saved WeChat ID. The
 * helpers here find dialogs in the chat activity's fragments down to one level of children and
 * assert the labels a dialog shows. The last test changes the logged-in user midway, logging the
 * IM out first so that her conversation opens under her account.
 */
package com.raldaro.activity.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.raldaro.activity.activity.PayTest;
import com.raldaro.activity.activity.dialog.ActiviteWxDialog;
import com.raldaro.activity.activity.dialog.CompleteWeChatDialog;
import com.raldaro.activity.activity.dialog.UsePermissionDialog;
import com.raldaro.activity.network.response.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The rules the chat rests on: the IM token, the chats left and the paywall, empty texts, quick phrases, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends FreshInstall {
    /**
     * Returns the first fragment of type among the activity's fragments or their direct children,
     * each parent checked before its children; deeper levels are not searched, and any attached
     * instance counts, whether showing or not.
     */
    private static <T extends Fragment> T showing(RongConversationActivity chat, Class<T> type) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    private static void assertShows(androidx.fragment.app.DialogFragment dialog, String... labels) {
        for (String label : labels) {
            // The label is used as the assertion message, so a failure names the text missing from
            // the dialog window.
            assertNotNull(label, Screens.withText(dialog.getDialog().getWindow().getDecorView(), label));
        }
    }

    private static RongConversationActivity chatWith(int target) {
        // Asks the IM kit to open a private chat with the target's id as a string, then returns
        // the activity that ChatTest.openConversation gives back.
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                String.valueOf(target), new Bundle());
        return ChatTest.openConversation();
    }

    @Test
    public void theImConnectsOnlyWithTheTokenOfTheLogin() throws Exception {
        // The IM is logged out first, so the id checked below comes from this login's own connect.
        RongIM.getInstance().logout();
        LoginResponse login = TestSupport.logInCompleteUser(backend, "13700000021", 1);
        // Waits until the IM reports the logged-in user's id as current, which shows the app
        // connected with this login.
        TestSupport.awaitMain(() -> String.valueOf(login.data.id).equals(RongIMClient.getInstance().getCurrentUserId()));
        AtomicReference<Object> result = new AtomicReference<>();
        // One callback serves both attempts: success stores the user id string and failure stores
        // the error code. The reference is reset to null between attempts, so each wait sees a
        // fresh result.
        RongIMClient.ConnectCallback callback = new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                result.set(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode code) {
                result.set(code);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        };
        // A token built from the system token must be refused as incorrect and leave the client
        // unconnected; only token_im connects.
        RongIMClient.connect("im-" + login.data.token_system, callback);
        TestSupport.awaitMain(() -> result.get() != null);
        assertEquals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT, result.get());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
        result.set(null);
        RongIMClient.connect(login.data.token_im, callback);
        TestSupport.awaitMain(() -> result.get() != null);
        assertEquals(String.valueOf(login.data.id), result.get());
    }

    @Test
    public void emptyTextIsRefused_quickPhrase_andNoChatsLeftBringsThePaywall() throws Exception {
        int[] users = ChatTest.herAndMe(backend, "13700000022", "13700000023");
        int her = users[0];
        int me = users[1];
        // The viewer has no free chats left, so his first message to her must be blocked.
        backend.store().chatsLeft.put(me, 0);
        // Two quick phrases are added; the test expects the second one to be recorded under id 2
        // once it is used.
        backend.store().addPhrase("你好，很高兴认识你");
        backend.store().addPhrase("周末有空一起喝咖啡吗？");
        RongConversationActivity chat = chatWith(her);
        EditText input = ChatTest.views(chat.getWindow().getDecorView(), EditText.class).get(0);

        // an empty text is not sent, nor checked
        input.setText("   ");
        Screens.tap(ChatTest.button(chat, "发送"));
        TestSupport.awaitMain(() -> true);
        // Her history is still empty and the viewer's count is still 0, so the blank text was
        // neither sent nor counted.
        assertTrue(RongServer.history(String.valueOf(me), Conversation.ConversationType.PRIVATE, String.valueOf(her)).isEmpty());
        assertEquals(Integer.valueOf(0), backend.store().chatsLeft.get(me));

        // the quick phrases: one tapped goes into the input and is not offered again
        TestSupport.awaitMain(() -> Screens.texts(chat).contains("周末有空一起喝咖啡吗？"));
        // EditText is excluded because it is also a TextView; the phrase label's parent is tapped,
        // not the label itself.
        Screens.tap((android.view.View) ChatTest.views(chat.getWindow().getDecorView(), android.widget.TextView.class).stream()
                .filter(v -> "周末有空一起喝咖啡吗？".contentEquals(v.getText()) && !(v instanceof EditText))
                .findFirst().get().getParent());
        assertEquals("周末有空一起喝咖啡吗？", input.getText().toString());
        // Used phrases are kept under the viewer's id and her id joined by a hyphen; the tapped
        // phrase must be in that set.
        TestSupport.awaitMain(() -> backend.store().usedPhrases.getOrDefault(me + "-" + her, java.util.Collections.emptySet()).contains(2));

        // no chats left: the send brings up the paywall, nothing is sent
        Screens.tap(ChatTest.button(chat, "发送"));
        TestSupport.awaitMain(() -> showing(chat, UsePermissionDialog.class) != null);
        assertTrue(RongServer.history(String.valueOf(me), Conversation.ConversationType.PRIVATE, String.valueOf(her)).isEmpty());

        // once she has written, answering her is free
        RongServer.send(String.valueOf(her), Conversation.ConversationType.PRIVATE, String.valueOf(me), TextMessage.obtain("在吗"));
        TestSupport.awaitMain(() -> Screens.texts(chat).contains("在吗"));
        input.setText("在的");
        Screens.tap(ChatTest.button(chat, "发送"));
        // Her history must hold two messages, hers and his reply, which went through although he
        // has no chats left.
        TestSupport.awaitMain(() -> RongServer.history(String.valueOf(her), Conversation.ConversationType.PRIVATE,
                String.valueOf(me)).size() == 2);
    }

    @Test
    public void aVipOpensANewChatWithTheDailyFreeChatsOfItsGoods() throws Exception {
        // someone registers first: the IM stand-in keeps the other tests' chats between the first two user ids
        TestSupport.logInCompleteUser(backend, "13700000028", 0);
        int[] users = ChatTest.herAndMe(backend, "13700000026", "13700000027");
        // The viewer, second of the pair, is made VIP before the chat opens.
        PayTest.buyVip(backend, backend.store().userByMobile("13700000027"), 0, 1, 0);
        RongConversationActivity chat = chatWith(users[0]);
        ChatTest.views(chat.getWindow().getDecorView(), EditText.class).get(0).setText("你好");
        Screens.tap(ChatTest.button(chat, "发送"));
        // One message in her history shows that the first message went through.
        TestSupport.awaitMain(() -> RongServer.history(String.valueOf(users[0]), Conversation.ConversationType.PRIVATE,
                String.valueOf(users[1])).size() == 1);
        // the VIP's chat of the day, not one of the free chats
        assertFalse(backend.store().chatsLeft.containsKey(users[1]));
    }

    @Test
    public void askingForWeChat_needsHerRepliesAndMyWeChat() throws Exception {
        int[] users = ChatTest.herAndMe(backend, "13700000024", "13700000025");
        int her = users[0];
        int me = users[1];
        // She sends two messages before the chat opens; a third comes later and clears the reply
        // rule.
        for (String text : new String[]{"一", "二"}) {
            RongServer.send(String.valueOf(her), Conversation.ConversationType.PRIVATE, String.valueOf(me), TextMessage.obtain(text));
        }
        RongConversationActivity chat = chatWith(her);
        // The chat is ready once the WeChat button is on screen.
        TestSupport.awaitMain(() -> ChatTest.views(chat.getWindow().getDecorView(), android.widget.Button.class).stream()
                .anyMatch(b -> "微信".contentEquals(b.getText())));

        // one reply short: the app says so, and offers a gift instead
        Screens.tap(ChatTest.button(chat, "微信"));
        TestSupport.awaitMain(() -> showing(chat, ActiviteWxDialog.class) != null);
        assertShows(showing(chat, ActiviteWxDialog.class), "对方回复1条消息后可激活要微信功能哦", "取消", "送礼物");
        Screens.tap(Screens.withText(showing(chat, ActiviteWxDialog.class).getDialog().getWindow().getDecorView(), "取消"));
        TestSupport.awaitMain(() -> showing(chat, ActiviteWxDialog.class) == null);
        // the phone turns while it shows: the rebuilt page keeps no dialog without its count and its gift
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                String.valueOf(her), new Bundle());
        // The conversation intent queued just above is taken off the queue and built into a second
        // activity, which is set up here and recreated below.
        ActivityController<RongConversationActivity> turned = Robolectric.buildActivity(RongConversationActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestSupport.awaitMain(() -> ChatTest.views(turned.get().getWindow().getDecorView(), android.widget.Button.class).stream()
                .anyMatch(b -> "微信".contentEquals(b.getText())));
        Screens.tap(ChatTest.button(turned.get(), "微信"));
        TestSupport.awaitMain(() -> showing(turned.get(), ActiviteWxDialog.class) != null);
        // recreate() restarts the activity as on a configuration change; after idling, the rebuilt
        // activity must hold no reply dialog.
        turned.recreate();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(showing(turned.get(), ActiviteWxDialog.class));
        // Her third message arrives, and the original chat's fragment is polled until its
        // selectedType is 0.
        RongServer.send(String.valueOf(her), Conversation.ConversationType.PRIVATE, String.valueOf(me), TextMessage.obtain("三"));
        TestSupport.awaitMain(() -> showing(chat, DutaConversationFragment.class).selectedType == 0);

        // my WeChat is missing: the app asks for it first
        Screens.tap(ChatTest.button(chat, "微信"));
        TestSupport.awaitMain(() -> showing(chat, CompleteWeChatDialog.class) != null);
        CompleteWeChatDialog dialog = showing(chat, CompleteWeChatDialog.class);
        assertShows(dialog, "所有人可见", "我同意后可见", "提交");
        // Found by id in the dialog; the ID is typed and the visible-to-all option chosen before
        // submitting.
        EditText wechat = dialog.getDialog().findViewById(com.raldaro.activity.R.id.input_nickname);
        wechat.setText("wx_me_25");
        Screens.tap(dialog.getDialog().findViewById(com.raldaro.activity.R.id.rl_visible_all));
        Screens.tap(dialog.getDialog().findViewById(com.raldaro.activity.R.id.btn_hi));
        // the reply closes the dialog: the server has stored my WeChat and sent it to her (send_to_user) by then
        TestSupport.awaitMain(() -> showing(chat, CompleteWeChatDialog.class) == null);
        // The viewer's stored profile now holds the ID he typed.
        assertEquals("wx_me_25", backend.store().userByMobile("13700000025").profile.get("wechat"));

        // now the request goes to her as the app's WeChat-request message
        Screens.tap(ChatTest.button(chat, "微信"));
        // The last message in her history must be a DutawomanMessage, the request.
        TestSupport.awaitMain(() -> {
            java.util.List<Message> hers = RongServer.history(String.valueOf(her), Conversation.ConversationType.PRIVATE, String.valueOf(me));
            return !hers.isEmpty() && hers.get(hers.size() - 1).getContent() instanceof DutawomanMessage;
        });

        // she answers on her phone: agreeing asks for her own WeChat first, then sends it to me, and her request
        // row is marked answered
        RongIM.getInstance().logout();
        // She logs in after the IM logout, and the IM's current user must switch to her id before
        // her chat opens.
        TestSupport.logInCompleteUser(backend, "13700000024", 1);
        TestSupport.awaitMain(() -> String.valueOf(her).equals(RongIMClient.getInstance().getCurrentUserId()));
        RongConversationActivity herChat = chatWith(me);
        TestSupport.awaitMain(() -> ChatTest.views(herChat.getWindow().getDecorView(), android.widget.Button.class).stream()
                .anyMatch(b -> "同意".contentEquals(b.getText())));
        Screens.tap(ChatTest.button(herChat, "同意"));
        TestSupport.awaitMain(() -> showing(herChat, CompleteWeChatDialog.class) != null);
        CompleteWeChatDialog herDialog = showing(herChat, CompleteWeChatDialog.class);
        ((EditText) herDialog.getDialog().findViewById(com.raldaro.activity.R.id.input_nickname)).setText("wx_her_24");
        Screens.tap(herDialog.getDialog().findViewById(com.raldaro.activity.R.id.rl_visible_agree));
        Screens.tap(herDialog.getDialog().findViewById(com.raldaro.activity.R.id.btn_hi));
        // His history's last message must be a DutaManMessage whose extra contains the ID she
        // typed.
        TestSupport.awaitMain(() -> {
            java.util.List<Message> mine = RongServer.history(String.valueOf(me), Conversation.ConversationType.PRIVATE, String.valueOf(her));
            Object last = mine.get(mine.size() - 1).getContent();
            return last instanceof DutaManMessage && ((DutaManMessage) last).getExtra().contains("wx_her_24");
        });
        // Her agree button turns disabled once she has answered.
        TestSupport.awaitMain(() -> !ChatTest.button(herChat, "同意").isEnabled());
    }
}
