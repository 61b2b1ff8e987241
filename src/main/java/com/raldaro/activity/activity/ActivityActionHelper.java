/*
 * Keeps a VipActivity's selected good in step with a banner carousel: when a page is selected, it
 * updates the good selection, balance-pay visibility, price labels and list scroll to match that
 * page. onPageSelected does not do this work itself. It builds an AspectJ join point and hands a
 * closure to TryCatchAspect.handleTryCatch, and selectVipItem does the actual work. selectVipItem
 * reads and writes the activity's fields directly, so it shares goodList and goodAdapter state
 * with GoodListCallback and UserMyCallback.
 */
package com.raldaro.activity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.business.aop.annotation.TryCatchHandler;
import com.business.aop.aspect.TryCatchAspect;
import com.youth.banner.listener.OnPageChangeListener;

import org.aspectj.lang.JoinPoint;

class ActivityActionHelper implements OnPageChangeListener {

    /**
     * Owning screen; every read and write in selectVipItem goes through this reference.
     */
    final VipActivity activity;

    ActivityActionHelper(VipActivity vipActivity) {
        activity = vipActivity;
    }

    /**
     * Scroll progress is ignored; only onPageSelected reacts to the carousel.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    @TryCatchHandler
    public void onPageSelected(int position) {
        // The body (selectVipItem) runs inside TryCatchAspect's around advice.
        try {
            // Builds the runtime join point from the static part prepared in initJoinPoints, with
            // this as both caller and target and the boxed position as the only argument.
            JoinPoint joinPoint = Factory.makeJP(onPageSelectedStaticPart, this, this, Conversions.intObject(position));
            TryCatchAspect aspect = TryCatchAspect.getInstance();
            // Packs the listener, boxed position and join point into the state array the closure
            // is built from.
            Object[] state = {this, Conversions.intObject(position), joinPoint};
            aspect.handleTryCatch(new ActivityActionClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, is rethrown unchanged, since
            // onPageSelected cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Creates the static join point part describing onPageSelected's execution; it is called once,
     * from the static block below.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("VipActivity.java", ActivityActionHelper.class);
        onPageSelectedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageSelected", "com.raldaro.activity.activity.VipActivity$4", "int", "position", "", "void"), 340);
    }

    /**
     * The explicit null runs before the static block because static initializers run in source
     * order; moving the block above this line would reset the field after initJoinPoints set it.
     */
    private static JoinPoint.StaticPart onPageSelectedStaticPart = null;;
    static {
        initJoinPoints();
    }

    /**
     * Returns early if the adapter or any level of the good list is null or empty. Otherwise it
     * clamps position to the last index, so with 3 goods a position of 5 selects index 2.
     */
    final  static void selectVipItem(ActivityActionHelper onPageSelectedClickListener, int position, JoinPoint joinPoint) {

        if (onPageSelectedClickListener.activity.goodAdapter == null || onPageSelectedClickListener.activity.goodList == null || onPageSelectedClickListener.activity.goodList.data == null || onPageSelectedClickListener.activity.goodList.data.list == null || onPageSelectedClickListener.activity.goodList.data.list.isEmpty()) {
            return;
        }
        int n = onPageSelectedClickListener.activity.goodList.data.list.size() <= position ? onPageSelectedClickListener.activity.goodList.data.list.size() - 1 : position;
        onPageSelectedClickListener.activity.goodAdapter.selectedGood = onPageSelectedClickListener.activity.goodList.data.list.get(n);
        // Balance pay shows only when a non-zero discount price exists and the good costs less,
        // e.g. discountPrice 30 with price 25 shows it and price 40 hides it.
        if (onPageSelectedClickListener.activity.discountPrice != 0.0 && onPageSelectedClickListener.activity.goodAdapter.selectedGood.price < onPageSelectedClickListener.activity.discountPrice) {
            onPageSelectedClickListener.activity.setBalancePayVisible(true);
        } else {
            onPageSelectedClickListener.activity.setBalancePayVisible(false);
        }
        onPageSelectedClickListener.activity.tv_real_price.setText(onPageSelectedClickListener.activity.goodAdapter.selectedGood.discount_amount);
        if (onPageSelectedClickListener.activity.llItemYouhui.getVisibility() == View.VISIBLE) {
            onPageSelectedClickListener.activity.submit.setText("¥" + onPageSelectedClickListener.activity.goodAdapter.selectedGood.discount_amount + " 立即开通" + onPageSelectedClickListener.activity.goodAdapter.selectedGood.name);
        } else {
            onPageSelectedClickListener.activity.submit.setText("¥" + onPageSelectedClickListener.activity.goodAdapter.selectedGood.price + " 立即开通" + onPageSelectedClickListener.activity.goodAdapter.selectedGood.name);
        }
        // Scrolls from the stored index in retryCount to the unclamped position, then stores
        // position as the start for the next selection.
        onPageSelectedClickListener.activity.centerLayoutManager.smoothScrollToPosition(onPageSelectedClickListener.activity.recyclerView, new RecyclerView.State(), onPageSelectedClickListener.activity.retryCount, position);
        if (onPageSelectedClickListener.activity.retryCount != position) {
            onPageSelectedClickListener.activity.retryCount = position;
        }
        onPageSelectedClickListener.activity.goodAdapter.notifyDataSetChanged();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates and the
        // declared return value is never produced.
        throw (T) thrown;
    }

}
