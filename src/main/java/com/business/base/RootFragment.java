/*
 * Base fragment that inflates a layout chosen by the subclass, binds its views, registers with the
 * event dispatcher while its view exists, and tracks whether it is really on screen. Visibility is
 * the AND of two flags: whether onActivityCreated has run, and the latest pager hint or not-hidden
 * state. Whenever a visibility callback or onResume finds the page visible, it calls
 * visible(true), records the page name with UmengAnalytics and runs reportWork. A main-looper
 * handler lets subclasses post immediate or delayed messages to themselves through
 * onHandleMessage.
 */
package com.business.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.core.analytics.UmengAnalytics;
import app.event.EventDispatcher;
import app.event.subscriber.EventMessage;
import app.event.subscriber.EventSubscriber;
import app.network.HttpClientFactory;
import app.network.ResponseCallback;
import app.util.Logger;

import butterknife.ButterKnife;

import com.business.aop.annotation.TryCatchHandler;
import com.business.navigation.Router;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类, 模块间通信使用EventBus.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class RootFragment extends Fragment implements EventSubscriber {
    protected static final String TAG = "RootFragment";

    // Set only when layoutId() is nonzero; otherwise it stays null.
    protected View mRootView;

    // Becomes true in onActivityCreated and is never reset in this class, so it keeps gating
    // mIsVisible after the view is destroyed.
    private boolean mCreatedView = false;
    private boolean mIsVisible = false;
    // Holds the latest setUserVisibleHint value or the inverse of the hidden state, whichever
    // callback came last.
    private boolean mIsVisibleToUser = false;

    //创建 fragment 中的 handler, 用于发送一些消息调用一些方法
    private final FragmentHandler mInnerHandler = new FragmentHandler(this);

    /*---------------------------------------- Create && Begin ----------------------------------------*/
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.inject(this);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroyView, so registration follows the view's
        // lifetime rather than the fragment's.
        EventDispatcher.register(this);
        int layoutId = layoutId();
        // A layoutId of 0 means no layout, so no ButterKnife binding is done and the superclass
        // view is returned.
        if (layoutId != 0) {
            // Inflated with a null parent, so the root's layout params are not resolved against
            // container; the fragment manager attaches the returned view.
            mRootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            ButterKnife.bind(this, mRootView);
            return mRootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCreatedView = true;
        // A hint of true that arrived before creation was kept in mIsVisibleToUser and takes
        // effect here, but visible() is not called at this point.
        mIsVisible = mCreatedView && mIsVisibleToUser;

        // Runs on every onActivityCreated, after the view has been created.
        initData();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventDispatcher.unregister(this);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /*---------------------------------------- Create && Begin ----------------------------------------*/

    protected int layoutId() {
        // Subclasses return a layout resource id; the default 0 skips inflation.
        return 0;
    }

    /**
     * for init data.
     */
    @CallSuper
    protected void initData() {
    }

    /*---------------------------------------- Lazy View ----------------------------------------*/

    protected String pageName() {
        // Used as the log prefix and as the UmengAnalytics event name.
        return getClass().getSimpleName();
    }

    /**
     * 该方法可能在Fragment添加到parent之前就已经调用了，该Fragment刚创建不久，请在调用时做空判断.
     *
     * @param isVisibleToUser Whether or not this fragment is currently visible to the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // If the hint arrives before onActivityCreated, mCreatedView is false, so mIsVisible stays
        // false, visible(false) is called and nothing is recorded even for a hint of true.
        mIsVisible = mCreatedView && mIsVisibleToUser;
        visible(mIsVisible);
        if (mIsVisible) {
            UmengAnalytics.recordEvent(pageName());
            reportWork();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsVisibleToUser = !hidden;
        // Only the hidden state is used here; the pager hint is overwritten rather than combined.
        mIsVisible = mCreatedView && !hidden;
        visible(mIsVisible);

        if (mIsVisible) {
            UmengAnalytics.recordEvent(pageName());
            reportWork();
        }
    }

    /**
     * 可见不可见的回调.
     *
     * @param visible 参数可见.
     */
    protected void visible(boolean visible) {

    }

    /**
     * 当前可见.
     */
    protected boolean isViewVisible() {
        // Returns the cached flag; onPause and onResume call visible() without updating it, so it
        // can still be true while paused.
        return mIsVisible;
    }
    /*---------------------------------------- Lazy View ----------------------------------------*/

    /*---------------------------------------- RootView ----------------------------------------*/
    public boolean onBackPressed() {
        return false;
    }

    // Static, holding the fragment only weakly, so pending messages do not keep it alive; messages
    // arriving after it is collected are dropped, and handling runs on the main thread.
    private static class FragmentHandler extends Handler {
        private final WeakReference<RootFragment> fragmentRef;

        private FragmentHandler(RootFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            RootFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onHandleMessage(msg);
            }
        }
    }

    /**
     * 处理来自消息系统的消息.
     *
     * @param msg msg
     */
    public void onHandleMessage(Message msg) {
    }

    /**
     * 发送消息给自己.
     *
     * @param what what
     */
    public void sendMessage(int what) {
        // Message.obtain takes a pooled message already targeted at mInnerHandler, and
        // sendToTarget enqueues it at once.
        Message.obtain(mInnerHandler, what).sendToTarget();
    }

    /**
     * 发送消息给自己, 附带数据
     *
     * @param what what
     * @param obj obj
     */
    public void sendMessage(int what, Object obj) {
        Message.obtain(mInnerHandler, what, obj).sendToTarget();
    }

    /**
     * 是否有待处理的指定消息.
     */
    public boolean hasMessage(int what) {
        // Counts only messages still queued; ones already handled are not seen.
        return mInnerHandler.hasMessages(what);
    }

    /**
     * 延迟发送一个消息.
     *
     * @param what what
     * @param delay delay
     */
    public void sendMessageDelay(int what, long delay) {
        // The delay is in milliseconds from now; the message carries no obj.
        mInnerHandler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * 延迟发送一个消息.
     *
     * @param what what
     * @param obj Obj
     * @param delay delay
     */
    public void sendMessageDelay(int what, Object obj, long delay) {
        mInnerHandler.sendMessageDelayed(Message.obtain(mInnerHandler, what, obj), delay);
    }

    /**
     * 移除指定消息.
     *
     * @param what what
     */
    public void removeMessages(int what) {
        // Removes every queued message with this what, with or without an obj.
        mInnerHandler.removeMessages(what);
    }

    // Removes rather than hides the fragment, and uses commitAllowingStateLoss so it works after
    // state is saved; any exception is printed and swallowed.
    public void hideSelf() {
        try {
            FragmentManager manager = getFragmentManager();

            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*---------------------------------------- Activity ----------------------------------------*/
    protected void removeSelf() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // Plain commit throws IllegalStateException if called after the host saved its state,
        // unlike hideSelf.
        manager.beginTransaction().remove(this).commit();
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 校验当前Fragment是否处于活跃状态.
     *
     * @return true 活跃 false 已经死亡
     */
    public boolean isValid() {
        Activity mActivity = getActivity();
        // getActivity is null-checked first; isAdded also fails once the fragment is detached.
        return mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && isAdded();
    }
    /*---------------------------------------- Activity ----------------------------------------*/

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

    public <T extends EventMessage> void sendStickyEvent(T t) {
        EventDispatcher.postSticky(t);
    }

    // Both subscribers accept EventMessage, so each delivered event reaches asycEvent on a
    // background thread and mainEvent on the main thread; they are final, so subclasses override
    // the hooks instead.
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

    public void mainEvent(EventMessage e) {
    }

    public void asycEvent(EventMessage e) {
    }
    /*---------------------------------------- EventBus ----------------------------------------*/

    /*---------------------------------------- Network ----------------------------------------*/
    public <T> void startTask(Object task) {
        // Passes no completion, so the response is not handed back to this fragment.
        HttpClientFactory.request(task, null);
    }

    public <T> void startTask(Object task, ResponseCallback<T> completion) {
        HttpClientFactory.request(task, completion);
    }
    /*---------------------------------------- Network ----------------------------------------*/

    /*---------------------------------------- OnPause OnResume ----------------------------------------*/
    @Override
    public void onPause() {
        super.onPause();
        // 可见性变化
        visible(false);
        Logger.log(TAG, pageName() + "  onPause");
    }

    @TryCatchHandler
    @Override
    public void onResume() {
        super.onResume();
        // 不在屏上的分页或隐藏的 Fragment 随宿主恢复时不算可见
        if (isHidden() || !getUserVisibleHint()) {
            return;
        }
        // Reached only when the fragment is neither hidden nor marked invisible by its pager, so a
        // resume counts as a new page view.
        visible(true);
        Logger.log(TAG, pageName() + "  onResume");
        UmengAnalytics.recordEvent(pageName());
        reportWork();
    }

    /**
     * 页面事件上报
     * 在 onResume 中上报 page事件
     *
     * @return 上报事件名
     */
    public String eventName() {
        // The default null leaves reportWork doing nothing until a subclass supplies a name.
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
    protected void reportWork() {
        String name = eventName();
        EventBuilder params = eventValue();
        // Both null and an empty name skip tracking; params may be null and are passed on as
        // given.
        if (!TextUtils.isEmpty(name)) {
            Analytics.getInstance().trackShow(name, params);
        }
    }
    /*---------------------------------------- OnPause OnResume ----------------------------------------*/
}
