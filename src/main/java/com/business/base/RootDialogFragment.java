/*
 * Base DialogFragment that wires shared setup into the lifecycle. onCreate calls Router.inject and
 * records a page event, onCreateView registers for events and adjusts the dialog window, and
 * onDestroyView unregisters. When a subclass returns a non-zero layoutId, onCreateDialog inflates
 * that layout, binds its views and wraps it in an AppCompatDialog themed by getStyle. The show,
 * showNow, dismiss and onDismiss overrides catch any Throwable from the base class so the caller
 * never sees it. A main-looper Handler that holds the fragment weakly routes sendMessage calls to
 * onHandleMessage, and each onResume reports a page-show event when eventName is non-empty.
 */
package com.business.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.core.analytics.UmengAnalytics;
import app.event.EventDispatcher;
import app.event.subscriber.EventMessage;
import app.event.subscriber.EventSubscriber;
import app.network.HttpClientFactory;
import app.network.ResponseCallback;

import com.business.navigation.Router;

import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Dialog Fragment.
 *
 */
public abstract class RootDialogFragment extends DialogFragment implements EventSubscriber {
    protected static final String TAG = "RootDialogFragment";

    /**
     * Created with the fragment and shared by every sendMessage, sendMessageDelay and
     * removeMessages call.
     */
    private final Handler mInnerHandler = new FragmentHandler(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens on each view creation and is undone in onDestroyView, so the
        // subscriber methods below are registered only between those two calls.
        EventDispatcher.register(this);
        // getDialog() is null when the fragment is not shown as a dialog, so the window change and
        // the onDialogCreated hook run only when a dialog exists.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            if (clearWindowBackground()) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the inflated layout's own background be
                    // the visible one.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            // Runs after the background change so subclasses can adjust the finished dialog.
            onDialogCreated(dialog);
        }

        // The dialog's content comes from onCreateDialog, so the base class's view is returned
        // unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.inject(this);
        UmengAnalytics.recordEvent(pageName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * A value of 0 means no layout, and onCreateDialog then returns the base class's plain dialog.
     */
    protected int layoutId() {
        return 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int layoutId = layoutId();
        if (layoutId == 0) {
            return super.onCreateDialog(savedInstanceState);
        }

        // Inflated with no parent because setContentView attaches it to the dialog.
        final View view = View.inflate(getContext(), layoutId, null);
        // Binds annotated fields before the dialog exists, so they are already usable in
        // onDialogCreated.
        ButterKnife.bind(this, view);

        // With getStyle() returning 0, AppCompatDialog takes its theme from the activity's
        // dialogTheme attribute.
        final AppCompatDialog dialog = new AppCompatDialog(getActivity(), getStyle());
        dialog.setContentView(view);

        return dialog;
    }

    protected int getStyle() {
        return 0;
    }

    /**
     * {@link DialogFragment} 背景默认有一层半透明的覆盖层
     *
     * @return true 清除 则默认Dialog背景设置为透明, 则是子布局背景起作用
     */
    protected boolean clearWindowBackground() {
        return true;
    }

    protected void onDialogCreated(Dialog dialog) {

    }

    @Override
    public void dismiss() {
        // Any Throwable from the base dismiss, such as the IllegalStateException thrown after
        // state is saved, is printed and swallowed.
        try {
            super.dismiss();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // On failure the fragment is dismissed allowing state loss, whose own errors are also
        // swallowed, and -1 is returned instead of a back stack id.
        try {
            return super.show(transaction, tag);
        } catch (Throwable th) {
            dismissAllowingStateLoss();
        }
        return -1;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Same recovery as the transaction variant, but with no return value.
            super.show(manager, tag);
        } catch (Throwable th) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.showNow(manager, tag);
        } catch (Throwable th) {
            dismissAllowingStateLoss();
        }
    }

    protected String pageName() {
        // The simple class name is used as the Umeng event name in onCreate.
        return getClass().getSimpleName();
    }

    /**
     * Holds the fragment through a WeakReference so queued messages don't keep it reachable, and a
     * message that arrives after the fragment is collected is dropped.
     */
    private static class FragmentHandler extends Handler {
        private final WeakReference<RootDialogFragment> fragmentRef;

        @Override
        public void handleMessage(@NonNull Message msg) {
            RootDialogFragment dialogFragment = fragmentRef.get();
            if (dialogFragment != null) {
                dialogFragment.onHandleMessage(msg);
            }
        }

        private FragmentHandler(RootDialogFragment fragment) {
            // Bound to the main looper, so onHandleMessage runs on the main thread whatever thread
            // sent the message.
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }
    }

    public void onHandleMessage(Message msg) {

    }

    public void sendMessage(int what) {
        Message.obtain(mInnerHandler, what).sendToTarget();
    }

    public void sendMessage(int what, Object object) {
        Message.obtain(mInnerHandler, what, object).sendToTarget();
    }

    public void sendMessageDelay(int what, long delay) {
        mInnerHandler.sendEmptyMessageDelayed(what, delay);
    }

    public void sendMessageDelay(int what, Object object, long delay) {
        // The delay is in milliseconds from now.
        mInnerHandler.sendMessageDelayed(Message.obtain(mInnerHandler, what, object), delay);
    }

    public void removeMessages(int what) {
        // Removes only pending messages with this what; a message already being handled is
        // unaffected.
        mInnerHandler.removeMessages(what);
    }

    /*---------------------------------------- Network ----------------------------------------*/
    public <T> void startTask(Object task) {
        // Passes null as the callback, so this caller gets no result.
        HttpClientFactory.request(task, null);
    }

    public <T> void startTask(Object task, ResponseCallback<T> completion) {
        HttpClientFactory.request(task, completion);
    }
    /*---------------------------------------- Network ----------------------------------------*/

    /*---------------------------------------- EventBus ----------------------------------------*/

    /**
     * 发布事件，在任意线程.
     *
     * @param t event
     * @param <T> Event.
     */

    public <T extends EventMessage> void sendEvent(T t) {
        EventDispatcher.post(t);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public final void onAsycEvent(EventMessage e) {
        asycEvent(e);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onMainEvent(EventMessage e) {
        mainEvent(e);
    }

    public void asycEvent(EventMessage e) {
    }

    public void mainEvent(EventMessage e) {
    }
    /*---------------------------------------- EventBus ----------------------------------------*/

    /*---------------------------------------- OnDestroy ----------------------------------------*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventDispatcher.unregister(this);
    }
    /*---------------------------------------- OnDestroy ----------------------------------------*/

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page-show event is reported again each time the dialog
        // comes back.
        reportWork();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try {
            // Failures from the base dismiss handling are swallowed here, as in dismiss.
            super.onDismiss(dialog);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 页面事件上报
     * 在 onResume 中上报 page事件
     *
     * @return 上报事件名
     */
    public String eventName() {
        return null;
    }

    /**
     * 页面事件 key value
     *
     * @return 键值对
     */
    public EventBuilder eventValue() {
        return null;
    }

    /**
     * 页面 事件 上报
     */
    private void reportWork() {
        String name = eventName();
        EventBuilder params = eventValue();
        // TextUtils.isEmpty is true for both null and "", so the default null from eventName skips
        // tracking, while a null eventValue is still passed through.
        if (!TextUtils.isEmpty(name)) {
            Analytics.getInstance().trackShow(name, params);
        }
    }
}
