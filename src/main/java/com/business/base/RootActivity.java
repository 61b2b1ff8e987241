/*
 * Base activity whose onCreate runs in a fixed order: it injects route parameters, registers for
 * events, optionally draws under a transparent status bar, sets and binds the layout, and then
 * calls initData. onDestroy undoes this by clearing pending handler messages and unregistering.
 * Subclasses plug in through hooks: the layout id, initData, onHandleMessage, mainEvent or
 * asycEvent for events, and eventName and eventValue for the page report made on each resume.
 * Every network helper ends in HttpClientFactory.request.
 */
package com.business.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.core.analytics.UmengAnalytics;
import app.event.EventDispatcher;
import app.event.subscriber.EventMessage;
import app.event.subscriber.EventSubscriber;
import app.network.HttpClientFactory;
import app.network.ResponseCallback;
import app.statusbar.StatusBarFactory;

import butterknife.ButterKnife;

import com.business.navigation.Router;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类, 与 {@link RootFragment} / {@link RootDialogFragment} 相对应:
 * 路由参数注入, 布局与 ButterKnife 绑定, 事件, Handler 消息, 网络请求, 页面事件上报
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class RootActivity extends AppCompatActivity implements EventSubscriber {

    // Bound to the main looper; what sendMessage and sendMessageDelayed queue reaches
    // onHandleMessage on the main thread.
    private final ActivityHandler mInnerHandler = new ActivityHandler(this);

    /*---------------------------------------- Create && Begin ----------------------------------------*/
    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done first, so route extras are already in the fields when initData and the layout code
        // run.
        Router.inject(this);
        // Stays registered until onDestroy, so events can arrive from here on, including before
        // the layout below is set.
        EventDispatcher.register(this);
        if (isImmersive()) {
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets steady; the bar itself is then made transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarFactory.createStatusBar().setStatusBarColor2(this, Color.TRANSPARENT);
        }
        // A non-zero getLayoutId wins; otherwise layoutId is used. For example, a subclass that
        // overrides only layoutId gets that layout.
        int layoutId = getLayoutId() != 0 ? getLayoutId() : layoutId();
        // With 0 from both, no content is set and ButterKnife is not bound, so such a subclass has
        // no bound views.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        // Runs last, after binding, so initData can use bound views and injected fields.
        initData();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so a delayed message cannot reach
        // onHandleMessage after destruction.
        mInnerHandler.removeCallbacksAndMessages(null);
        EventDispatcher.unregister(this);
    }

    /** 页面布局, 0 表示没有 (子类用 getLayoutId 或 layoutId 其一) */
    protected int getLayoutId() {
        return 0;
    }

    protected int layoutId() {
        return 0;
    }

    protected void initData() {
    }

    /** 沉浸式状态栏: 内容绘制到透明状态栏之下 */
    public boolean isImmersive() {
        return false;
    }

    /*
     * Flags that subclasses override (their names came out of the build renamed); events are received by
     * every RootActivity, as by RootFragment and RootDialogFragment.
     */
    public boolean shouldInitModuleTwo() {
        return false;
    }

    public boolean shouldInitModuleThree() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean shouldRegisterEventBus() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }
    /*---------------------------------------- Create && Begin ----------------------------------------*/

    /*---------------------------------------- Handler ----------------------------------------*/
    private static class ActivityHandler extends Handler {
        /**
         * Weak, so a delayed message still in the queue does not keep a destroyed activity in
         * memory.
         */
        private final WeakReference<RootActivity> activityRef;

        private ActivityHandler(RootActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            RootActivity activity = activityRef.get();
            // Messages that arrive once the activity is finishing, or after it has been collected,
            // are dropped.
            if (activity != null && !activity.isFinishing()) {
                activity.onHandleMessage(msg);
            }
        }
    }

    public void onHandleMessage(Message msg) {
    }

    public void sendMessage(int what) {
        Message.obtain(mInnerHandler, what).sendToTarget();
    }

    public void sendMessageDelayed(int what, long delay) {
        // The delay is in milliseconds; removeMessages with the same what cancels it while it is
        // still queued.
        mInnerHandler.sendEmptyMessageDelayed(what, delay);
    }

    public void removeMessages(int what) {
        mInnerHandler.removeMessages(what);
    }
    /*---------------------------------------- Handler ----------------------------------------*/

    /*---------------------------------------- EventBus ----------------------------------------*/
    public <T extends EventMessage> void postEvent(T t) {
        EventDispatcher.post(t);
    }

    /*
     * Not sticky: an activity receives what is posted while it exists (it registers in onCreate and stays registered
     * until onDestroy), not a sticky event posted before it, such as an earlier payment's PayResultEvent.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onAsycEvent(EventMessage e) {
        asycEvent(e);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMainEvent(EventMessage e) {
        // MAIN delivers on the UI thread, where mainEvent may update views.
        mainEvent(e);
    }

    public void mainEvent(EventMessage e) {
    }

    public void asycEvent(EventMessage e) {
    }
    /*---------------------------------------- EventBus ----------------------------------------*/

    /*---------------------------------------- Network ----------------------------------------*/
    public <T> void startTask(Object task) {
        // Sends the request with a null callback.
        HttpClientFactory.request(task, null);
    }

    public <T> void startTask(Object task, ResponseCallback<T> completion) {
        HttpClientFactory.request(task, completion);
    }

    /* the same request under the other names the subclasses call it by */
    public <T> void sendRequest(Object task, ResponseCallback<T> completion) {
        startTask(task, completion);
    }

    public <T> void request(Object task, ResponseCallback<T> completion) {
        startTask(task, completion);
    }

    public <T> void submitRequest(Object task, ResponseCallback<T> completion) {
        startTask(task, completion);
    }
    /*---------------------------------------- Network ----------------------------------------*/

    /*---------------------------------------- OnResume ----------------------------------------*/
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reports the concrete class name; a show event is added only when the
        // subclass gives a non-empty name, and eventValue may stay null.
        UmengAnalytics.recordEvent(getClass().getSimpleName());
        String name = eventName();
        if (!TextUtils.isEmpty(name)) {
            Analytics.getInstance().trackShow(name, eventValue());
        }
    }

    public String eventName() {
        return null;
    }

    public EventBuilder eventValue() {
        return null;
    }
    /*---------------------------------------- OnResume ----------------------------------------*/
}
