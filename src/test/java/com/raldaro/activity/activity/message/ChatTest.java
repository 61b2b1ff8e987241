package com.raldaro.activity.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivityTest;
import com.raldaro.activity.activity.main.MessageFragment;
import com.raldaro.activity.network.reqeust.HomeTodaySayHiRequest;
import com.raldaro.activity.network.response.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.DutaBackend;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/** Job 14: chat with a user from the Message tab — her greeting, text, her reply and the unread count; a picture on
 *  both sides and the names in the lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest extends FreshInstall {
    /** Starts the conversation page the app asked for by its rong:// URI, as the system resolves it. */
    static RongConversationActivity openConversation() {
        // Takes the next started intent and removes it, so each call consumes one request. It
        // fails if the app asked for none.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no conversation page was asked for", next);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        // The intent must resolve, through the manifest, to the IM kit's conversation page.
        assertEquals(RongConversationActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(RongConversationActivity.class, next).setup().get();
    }

    /**
     * Depth-first in layout order, including the root, and only views that are shown. So get(0) is
     * the first shown view of the type.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Matches the whole text exactly. It throws at once rather than waiting, so callers wait for
     * the button first.
     */
    static Button button(Activity activity, String text) {
        for (Button b : views(activity.getWindow().getDecorView(), Button.class)) {
            if (text.contentEquals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static List<String> history(String me, String target) {
        List<String> texts = new ArrayList<>();
        for (Message m : RongServer.history(me, Conversation.ConversationType.PRIVATE, target)) {
            // Non-text messages are listed by their object name, such as "RC:ImgMsg" or
            // "RC:SightMsg", which the tests look for.
            texts.add(m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : m.getObjectName());
        }
        return texts;
    }

    /** She registered earlier; I log in after her (her IM session signed out, as the app's logout does). */
    static int[] herAndMe(DutaBackend backend, String herPhone, String myPhone) throws Exception {
        int her = TestSupport.logInCompleteUser(backend, herPhone, 1).data.id;
        RongIM.getInstance().logout();
        int me = TestSupport.logInCompleteUser(backend, myPhone, 0).data.id;
        TestSupport.awaitMain(() -> String.valueOf(me).equals(RongIMClient.getInstance().getCurrentUserId()));
        return new int[]{her, me};
    }

    /** The app started again by its user (no first-launch consent), on its main page. */
    static MainActivity startApp() throws Exception {
        // Clears intents left by earlier screens, so openConversation only sees what this start
        // asks for.
        com.raldaro.activity.activity.main.HomeListsTest.drainStartedActivities(); // what the last screens asked the system for
        MainActivity main = Screens.startMain();
        // The tabs are added after start, so the lookups below wait for them.
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() >= 4);
        return main;
    }

    /**
     * The Message tab is found by its title text, not by its position.
     */
    static int messageTab(MainActivity main) {
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            if (main.getString(R.string.main_tab_message).contentEquals(
                    ((TextView) main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText())) {
                return i;
            }
        }
        throw new AssertionError("no Message tab");
    }

    /** Opens the Message tab: its conversation list. */
    static RecyclerView conversations(MainActivity main) {
        main.tabLayout.getTabAt(messageTab(main)).select();
        // Selecting the tab only queues the fragment work; idling the looper creates the list
        // fragment's view.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f instanceof MessageFragment ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                // Only a child of MessageFragment that already has a view counts.
                if (child instanceof DutaConversationListFragment && child.getView() != null) {
                    return views(child.getView(), RecyclerView.class).get(0);
                }
            }
        }
        throw new AssertionError("no conversation list");
    }

    /** The list laid out as the screen shows it: its first row once it shows this name. */
    static View rowWithName(RecyclerView list, String name) throws InterruptedException {
        TestSupport.awaitMain(() -> {
            // The list makes no rows until it is laid out. It is measured and laid out in a fixed
            // 1080×1920 box on every poll, so rows appear as data arrives.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0 && Screens.withText(list.getChildAt(0), name) != null;
        });
        return list.getChildAt(0);
    }

    /** Taps the chat's 图片 or 视频 plug-in and picks this file (type image/... or video/...) in the system's picker. */
    static void sendFromPlugin(RongConversationActivity chat, String plugin, File file, String type) throws InterruptedException {
        // Granted up front, so the plug-in goes straight to the picker instead of stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.tap(button(chat, plugin));
        Intent pick = null;
        // Other pages started for a result are skipped until the GET_CONTENT picker is found.
        while (pick == null || !Intent.ACTION_GET_CONTENT.equals(pick.getAction())) {
            TestSupport.awaitMain(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
            pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        }
        assertEquals(type.replaceAll("/.*", "/*"), pick.getType());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file), type));
    }

    /** The chat shows a picture of this colour (MediaRows.photo's), loaded from the IM's file server, and the video. */
    static void awaitPictureAndVideo(RongConversationActivity chat, int red) throws InterruptedException {
        TestSupport.awaitMain(() -> views(chat.getWindow().getDecorView(), ImageView.class).stream().anyMatch(v -> {
            if (!(v.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap bitmap = ((BitmapDrawable) v.getDrawable()).getBitmap();
            // Only the centre pixel is checked. The tolerance of 8 on red and blue allows for JPEG
            // recompression.
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            return Math.abs(Color.red(pixel) - red) < 8 && Math.abs(Color.blue(pixel) - 200) < 8;
        }));
        TestSupport.awaitMain(() -> views(chat.getWindow().getDecorView(), VideoView.class).stream().anyMatch(v ->
                RongServer.FILE_HOST.equals(Uri.parse(String.valueOf(shadowOf(v).getVideoURIString())).getHost())));
    }

    @Test
    public void greetedFromHomeSayHi_chatFromTheMessageTab_textAndReply() throws Exception {
        int[] users = herAndMe(backend, "13700000002", "13700000001");
        String her = String.valueOf(users[0]);
        String me = String.valueOf(users[1]);
        // she greets me first (home/sayHi, today's fate's button): the greeting is an accost phrase the operator published
        String greeting = "你好，很高兴认识你";
        backend.store().addPhrase(greeting);
        TestSupport.logInCompleteUser(backend, "13700000002", 1);
        HomeTodaySayHiRequest hi = new HomeTodaySayHiRequest();
        hi.target_uids = Collections.singletonList(users[1]);
        assertNotNull(TestSupport.send(hi, BaseResponse.class));
        TestSupport.logInCompleteUser(backend, "13700000001", 0);

        MainActivity main = startApp();
        TextView badge = main.tabLayout.getTabAt(messageTab(main)).getCustomView().findViewById(R.id.tv_tab_unread);
        // Her greeting alone must give an unread count of 1 on the Message tab.
        TestSupport.awaitMain(() -> "1".contentEquals(badge.getText()));

        // the Message tab lists her conversation; tapping it opens the chat
        RecyclerView conversations = conversations(main);
        // Kept to find the filter button later, once the chat is open.
        Fragment messageTab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        TestSupport.awaitMain(() -> conversations.getAdapter().getItemCount() == 1);
        Screens.tap(rowWithName(conversations, "user0002"));
        RongConversationActivity chat = openConversation();
        TestSupport.awaitMain(() -> Screens.texts(chat).contains(greeting));
        // Opening the chat clears the badge: it is either hidden or empty.
        TestSupport.awaitMain(() -> badge.getVisibility() != View.VISIBLE || "".contentEquals(badge.getText()));

        // a text goes through the permission check and shows
        EditText input = views(chat.getWindow().getDecorView(), EditText.class).get(0);
        input.setText("晚上好");
        Screens.tap(button(chat, "发送"));
        TestSupport.awaitMain(() -> history(me, her).contains("晚上好"));
        TestSupport.awaitMain(() -> Screens.texts(chat).contains("晚上好"));
        // A user with no entry counts as having FREE_CHATS. Answering her greeting must not use
        // one of them.
        assertEquals(Integer.valueOf(backend.store().FREE_CHATS), Integer.valueOf(
                backend.store().chatsLeft.getOrDefault(Integer.parseInt(me), backend.store().FREE_CHATS)));

        // her reply shows in the open chat
        RongServer.send(her, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("好呀，聊聊"));
        TestSupport.awaitMain(() -> Screens.texts(chat).contains("好呀，聊聊"));

        // the list's filters: nothing is unread any more; we have both written, so she is under "已有互动"
        View filter = messageTab.getView().findViewById(R.id.iv_filter);
        Screens.tap(filter);
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_unread));
        TestSupport.awaitMain(() -> conversations.getAdapter().getItemCount() == 0);
        // The 已有互动 filter is tried only once her cached user info carries "im_mark":1.
        TestSupport.awaitMain(() -> RongUserInfoManager.getInstance().getUserInfo(her) != null
                && RongUserInfoManager.getInstance().getUserInfo(her).getExtra().contains("\"im_mark\":1"));
        Screens.tap(filter);
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_reply));
        TestSupport.awaitMain(() -> conversations.getAdapter().getItemCount() == 1);
    }

    /** A picture from the chat's 图片 plug-in (and a video from 视频) goes up to the IM's file server and
     *  shows from there on both phones; each conversation list names the other user. */
    @Test
    public void pictureShowsOnBothSides_andTheListsShowNames() throws Exception {
        int[] users = herAndMe(backend, "13700000002", "13700000001");
        String her = String.valueOf(users[0]);
        String me = String.valueOf(users[1]);
        RongServer.send(her, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("你好呀"));

        Screens.tap(rowWithName(conversations(startApp()), "user0002"));
        RongConversationActivity chat = openConversation();
        sendFromPlugin(chat, "图片", PublishDynamicActivityTest.MediaRows.photo("chat.jpg", 90), "image/jpeg");
        TestSupport.awaitMain(() -> history(me, her).contains("RC:ImgMsg"));
        // Index 0 is her "你好呀" and index 1 is my picture.
        Message sent = RongServer.history(her, Conversation.ConversationType.PRIVATE, me).get(1);
        assertEquals(RongServer.FILE_HOST, ((ImageMessage) sent.getContent()).getRemoteUri().getHost());
        // a video from the 视频 plug-in goes the same way
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), "clip.mp4");
        // A few bytes are enough; only the upload and the host the video plays from are checked.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        sendFromPlugin(chat, "视频", clip, "video/mp4");
        TestSupport.awaitMain(() -> history(me, her).contains("RC:SightMsg"));
        awaitPictureAndVideo(chat, 90);

        // she starts the app afterwards: my name in her list, the picture and the video in our chat
        RongIM.getInstance().logout();
        TestSupport.logInCompleteUser(backend, "13700000002", 1);
        Screens.tap(rowWithName(conversations(startApp()), "user0001"));
        awaitPictureAndVideo(openConversation(), 90);
    }
}
