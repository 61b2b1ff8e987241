/*
 * Drives the partner screens through Robolectric against the `backend` inherited from
 * FreshInstall. Each test logs a user in with TestSupport, taps real views through Screens and
 * waits on the main looper with awaitMain, then checks the Store records that the screens changed.
 * Screens started for a result are not launched by Robolectric, so the tests build the target
 * activity from the recorded intent and pass its result back with receiveResult. The second test
 * switches between two logged-in users, and the order of those logins decides whose session each
 * later request and screen runs under.
 */
package com.raldaro.activity.activity.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.dialog.ApplyPartnerDialog;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivity;
import com.raldaro.activity.activity.dynamic.PublishDynamicOrPartnerDialog;
import com.raldaro.activity.activity.partner.request.GroupJoinRequest;
import com.raldaro.activity.activity.upload.Image;
import com.raldaro.activity.network.reqeust.UploadFileRequest;
import com.raldaro.activity.network.response.UploadFileResponse;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.utils.FileUploader;
import com.raldaro.activity.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Job 22: publishing from the Partner tab, editing, the applicants of my activity, closing it, my lists. */
@RunWith(RobolectricTestRunner.class)
public class PartnerManageTest extends FreshInstall {

    /** What the cover screen hands back: a photo put in the OSS stand-in by the app's uploader and registered. */
    private static Image uploadedCover() throws Exception {
        // The file goes in the app's cache directory. An 8x8 bitmap compressed as JPEG gives the
        // uploader a real image file to send.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An AtomicReference lets the upload callback hand the URL to the awaitMain poll. It stays
        // null until onComplete, the only callback that stores anything. String.valueOf turns a
        // null argument into "null", so the wait still ends in that case.
        AtomicReference<String> url = new AtomicReference<>();
        FileUploader.getInstance().upload(RuntimeEnvironment.getApplication(), new FileUploader.FileUploadListener() {
            public void onSuccess(String u) {
            }

            public void onProgress(long currentSize, long totalSize) {
            }

            public void onComplete(String u) {
                url.set(String.valueOf(u));
            }
        }, "cover.jpg", Uri.fromFile(file));
        TestSupport.awaitMain(() -> url.get() != null);
        // Registering the uploaded URL with type "1" returns the resource and item ids that the
        // Image is built from, together with the URL.
        UploadFileRequest register = new UploadFileRequest();
        register.file_url.add(url.get());
        register.type = "1";
        UploadFileResponse uploaded = TestSupport.send(register, UploadFileResponse.class);
        return new Image(uploaded.data.resource_id, url.get(), uploaded.data.item_id);
    }

    /** Presses the OK of the picker dialog showing last. */
    private static void pickerOk() {
        // The latest dialog is the picker that the preceding tap opened. The assertion fails fast
        // if that tap opened nothing.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The OK button is found by the platform's own ok string, so the lookup follows the device
        // language.
        Screens.tap(Screens.withText(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok)));
    }

    @Test
    public void publishFromThePartnerTab_withAnUploadedCover() throws Exception {
        TestSupport.logInCompleteUser(backend, "13800000011", 0);
        // PartnerFindTest.mainOnTab opens MainActivity on the tab with this label.
        MainActivity main = PartnerFindTest.mainOnTab("搭子");
        Screens.tap(main.findViewById(R.id.tv_publish));
        PublishPartnerActivity publish = (PublishPartnerActivity) Screens.followNext();
        // The screen loads its options before they are shown, so the test waits for "同城" before it
        // taps anything.
        TestSupport.awaitMain(() -> Screens.texts(publish).contains("同城"));

        Screens.tap(publish.findViewById(R.id.type));
        // The type picker was started for a result. Robolectric only records it, so the test
        // builds SelectPartnerTypeActivity from the same intent.
        ShadowActivity.IntentForResult toType = shadowOf(publish).getNextStartedActivityForResult();
        SelectPartnerTypeActivity select = Robolectric.buildActivity(SelectPartnerTypeActivity.class, toType.intent).setup().get();
        RecyclerView types = select.findViewById(R.id.rv_list);
        // The first type in the list is chosen, and the title bar's right text confirms the choice
        // and sets the picker's result.
        Screens.tap(types.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(((TitleBar) select.findViewById(R.id.title_bar)).right_text_view);
        // The picker's result code and intent go back to the publish screen, as the framework
        // would deliver them; "AA制" then appears on the screen.
        shadowOf(publish).receiveResult(toType.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TestSupport.awaitMain(() -> Screens.texts(publish).contains("AA制"));

        // a missing field is refused with the app's message
        Screens.tap(publish.findViewById(R.id.btn_add));
        // The screen refuses a submission that has no cover and no time, and shows this toast.
        TestSupport.awaitMain(() -> "请检查必填项".equals(ShadowToast.getTextOfLatestToast()));

        Image cover = uploadedCover();
        // the cover screen (/UploadImageActivity, the user page's issue) hands back the uploaded photo
        Intent coverScreen = new Intent("cover");
        publish.startActivityForResult(coverScreen, 101);
        shadowOf(publish).receiveResult(coverScreen, Activity.RESULT_OK, new Intent().putExtra("url", cover));
        // The time field opens a picker, and OK accepts the value it shows first.
        Screens.tap(publish.findViewById(R.id.time));
        pickerOk();
        ((EditText) publish.findViewById(R.id.et_content)).setText("周六晚上一起吃烤肉，AA制");
        ((RadioGroup) publish.findViewById(R.id.rb_area)).check(R.id.btn_tongcheng);
        ((RadioGroup) publish.findViewById(R.id.rb_type)).check(R.id.pay01);
        Screens.tap(publish.findViewById(R.id.btn_add));
        // A successful publish finishes the screen and then shows "发布成功"; the test waits for both.
        TestSupport.awaitMain(publish::isFinishing);
        TestSupport.awaitMain(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // Only one group exists at this point, so index 0 is the group just published.
        Store.Group group = backend.store().groups.get(0);
        assertEquals("周六晚上一起吃烤肉，AA制", group.content);
        assertEquals(cover.fielUrl, group.coverUrl);
        // After the first type, the picker's date, the 同城 button and pay01 were chosen, the
        // backend stores each of these four fields as 1.
        assertEquals(1, group.typeId);
        assertEquals(1, group.dateType);
        assertEquals(1, group.locationType);
        assertEquals(1, group.payType);
    }

    @Test
    public void editMine_acceptAnApplicant_close_andTheApplicantSeesItJoined() throws Exception {
        TestSupport.logInCompleteUser(backend, "13800000012", 0);
        // The organiser's group is written to the store directly. A second user then applies with
        // the group id sent as a string in `account`, and the organiser logs back in so that the
        // screens below run as the organiser.
        int id = PartnerFindTest.publish(backend.store(), "周末一起去吃火锅吧，AA制");
        // The same Store.Group object is read again after each screen step, so these assertions
        // see the changes the screens make.
        Store.Group group = backend.store().groups.get(0);
        TestSupport.logInCompleteUser(backend, "13800000013", 1);
        GroupJoinRequest join = new GroupJoinRequest();
        join.account = String.valueOf(id);
        TestSupport.send(join, UserDetailResponse.class);
        TestSupport.logInCompleteUser(backend, "13800000012", 0);

        // Mine → 我的搭子 → 我发起的 → edit
        MainActivity main = PartnerFindTest.mainOnTab("我的");
        TestSupport.awaitMain(() -> Screens.texts(main).contains("我的搭子"));
        PartnerFindTest.tapText(main, "我的搭子");
        MyPartnerActivity mine = (MyPartnerActivity) Screens.followNext();
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView published = listOf(mine, MyPartnerListFragment.class);
        // The wait requires both the adapter data and a bound view holder at position 0, because
        // the next tap needs that holder's view.
        TestSupport.awaitMain(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) published.getAdapter()).getData().size() == 1 && published.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(published.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit));
        EditPartnerActivity edit = (EditPartnerActivity) Screens.followNext();
        EditText content = edit.findViewById(R.id.et_content);
        // The edit screen fills its fields after loading, so the test waits until the content is
        // set and the pay group is visible.
        TestSupport.awaitMain(() -> content.getText().length() > 0 && edit.findViewById(R.id.rb_type).isShown());

        // my activity's place (同城, the area id its button carries) and pay way, checked; type and pay way locked
        assertTrue(Screens.texts(edit).containsAll(java.util.Arrays.asList("不限", "同城", "AA制", "我买单", "你买单")));
        assertEquals(R.id.btn_tongcheng, ((RadioGroup) edit.findViewById(R.id.rb_area)).getCheckedRadioButtonId());
        // The 同城 button carries the area id 1 as its tag, the same value the backend stored in
        // locationType.
        assertEquals(1, edit.findViewById(R.id.btn_tongcheng).getTag());
        assertEquals(R.id.pay01, ((RadioGroup) edit.findViewById(R.id.rb_type)).getCheckedRadioButtonId());
        // The pay option is disabled, and tapping the type only shows a toast, so neither can be
        // changed on an existing group.
        assertFalse(edit.findViewById(R.id.pay01).isEnabled());
        Screens.tap(edit.findViewById(R.id.tv_type));
        TestSupport.awaitMain(() -> "搭子类型不可更改".equals(ShadowToast.getTextOfLatestToast()));

        // The checks run in order: the missing time is reported first, then the 3-character text
        // fails the 8-character minimum, and the 11-character text passes.
        Screens.tap(edit.findViewById(R.id.btn_add));
        TestSupport.awaitMain(() -> "请选择本期约球时间".equals(ShadowToast.getTextOfLatestToast()));
        content.setText("太短了");
        Screens.tap(edit.findViewById(R.id.btn_add));
        TestSupport.awaitMain(() -> "搭子内容最少8个字".equals(ShadowToast.getTextOfLatestToast()));
        content.setText("改到周日中午一起吃火锅");
        Screens.tap(edit.findViewById(R.id.time));
        pickerOk();
        Screens.tap(edit.findViewById(R.id.btn_add));
        TestSupport.awaitMain(edit::isFinishing);
        // The edit is written to the same Store.Group object, and a start time has now been set.
        assertEquals("改到周日中午一起吃火锅", group.content);
        assertFalse(group.startTime.isEmpty());

        // my activity's page: the applicant, accepted; then closed
        Screens.tap(published.findViewHolderForAdapterPosition(0).itemView);
        PartnerMyDetailActivity detail = (PartnerMyDetailActivity) Screens.followNext();
        // The detail page shows the applicant with the pending label "待处理" until the organiser
        // acts.
        TestSupport.awaitMain(() -> Screens.texts(detail).contains("user0013") && Screens.texts(detail).contains("待处理"));
        RecyclerView applicants = detail.findViewById(R.id.rv_partner);
        // tv_allow on the first applicant row accepts the application, which sets its status to 1
        // in the store.
        Screens.tap(applicants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_allow));
        TestSupport.awaitMain(() -> Screens.texts(detail).contains("已同意"));
        assertEquals(1, group.applies.get(0).status);
        // Closing asks for confirmation. "确定" confirms it, and the group's status becomes -1.
        Screens.tap(detail.findViewById(R.id.tv_close));
        PartnerFindTest.tapText(detail, "确定");
        TestSupport.awaitMain(detail::isFinishing);
        assertEquals(-1, group.status);

        // the applicant finds it under 我参与的, and hides it once it is closed
        TestSupport.logInCompleteUser(backend, "13800000013", 1);
        MyPartnerActivity joined = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        RecyclerView list = listOf(joined, MyPartnerJoinedFragment.class);
        TestSupport.awaitMain(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // The full list of screen texts is the failure message, so a missing "已通过" shows what was
        // on screen instead.
        assertTrue(Screens.texts(joined).toString(), Screens.texts(joined).contains("已通过"));
        // shapeTextView1 on the row asks to hide the group. After "确定", the application's hidden
        // flag is set in the store.
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shapeTextView1));
        PartnerFindTest.tapText(joined, "确定");
        TestSupport.awaitMain(() -> group.applies.get(0).hidden);
    }

    /** Two choice dialogs that no screen of the sources opens: each choice is labelled and does what it says. */
    @Test
    public void publishAndApplyChoiceDialogs_labelledChoices() throws Exception {
        TestSupport.logInCompleteUser(backend, "13800000014", 0);
        MyPartnerActivity host = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        // Index 0 is set by the publish-partner callback, index 1 by close and index 2 by next.
        boolean[] chosen = new boolean[3];
        // The Kotlin companion's show takes a function that returns Unit, so the Java lambda
        // returns kotlin.Unit.INSTANCE.
        PublishDynamicOrPartnerDialog.Companion.show(host.getSupportFragmentManager(), () -> {
            chosen[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        // Idling commits the dialog fragment transaction, so the text is on screen before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        PartnerFindTest.tapText(host, "发布搭子");
        assertTrue(chosen[0]);
        PublishDynamicOrPartnerDialog.Companion.show(host.getSupportFragmentManager(), () -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        PartnerFindTest.tapText(host, "发布动态");
        // "发布动态" starts PublishDynamicActivity itself rather than calling the callback, so the
        // test checks the started intent.
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PublishDynamicActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ApplyPartnerDialog.ApplyPartnerListener listener = new ApplyPartnerDialog.ApplyPartnerListener() {
            public void close() {
                chosen[1] = true;
            }

            public void next() {
                chosen[2] = true;
            }
        };
        ApplyPartnerDialog.showWithListener(host.getSupportFragmentManager(), listener);
        shadowOf(Looper.getMainLooper()).idle();
        // "取消" should reach close and "确认申请" should reach next. Each tap uses a freshly shown
        // dialog, and both flags are checked together at the end.
        PartnerFindTest.tapText(host, "取消");
        ApplyPartnerDialog.showWithListener(host.getSupportFragmentManager(), listener);
        shadowOf(Looper.getMainLooper()).idle();
        PartnerFindTest.tapText(host, "确认申请");
        assertTrue(chosen[1] && chosen[2]);
    }

    /**
     * Returns the rv_list of the first fragment of the given class that already has a view.
     * Fragments not yet created are skipped, and an AssertionError naming the class is thrown if
     * none matches.
     */
    private static RecyclerView listOf(MyPartnerActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.requireView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
