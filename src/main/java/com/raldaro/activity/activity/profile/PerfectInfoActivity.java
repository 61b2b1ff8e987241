/*
 * Host activity for the step-by-step profile-completion flow. It keeps one CompleteDataRequest
 * that every step fragment fills in, and a list of step fragments that are looked up by their
 * getStep number. On start it walks the steps from 0, skipping any that the cached login response
 * already satisfies, and shows the first unfilled one; if none is found it routes to the main
 * screen. Fragments call next() after committing, and that sends the shared request. back()
 * returns to the previous step or shows a confirmation dialog.
 */
package com.raldaro.activity.activity.profile;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.route.params.RouteParams;
import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.aop.annotation.SingleClick;
import com.business.aop.aspect.CommonAspect;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/RouterPathConstants/PerfectInfoActivity")
public class PerfectInfoActivity extends BaseActivity {

    /**
     * Built once in the static initializer and passed to Factory.makeJP on each next() call, so
     * the aspect can identify the method.
     */
    private static JoinPoint.StaticPart nextStaticPart = null;

    static {
        initStaticParts();
    }

    @BindView(R.id.perfect_info_level)
    QMUIFrameLayout perfect_info_level;
    @BindView(R.id.ic_schedule)
    ImageView icSchedule;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.progress)
    QMUIFrameLayout progress;

    /**
     * Shared by all steps through getCompleteRequest and never replaced, so values written by
     * earlier steps persist until the request is sent.
     */
    final CompleteDataRequest completeRequest = new CompleteDataRequest();

    /**
     * Upper bound, in pixels, for the progress bar width; updateProgress scales and clamps against
     * it.
     */
    int levelMaxWidth;

    ProfileBaseFragment currentFragment;

    /**
     * Read once at construction. While it is null, findNextFragment returns null, which sends
     * initData to the main screen.
     */
    volatile LoginResponse loginResponse = UserSessionManager.getInstance().getLoginResponse();

    private boolean isFemale = UserSessionManager.getInstance().isMale();

    private int fragmentCount;

    private List<ProfileBaseFragment> fragments = new ArrayList<>();

    private static void initStaticParts() {
        Factory factory = new Factory("PerfectInfoActivity.java", PerfectInfoActivity.class);
        nextStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "next", "com.raldaro.activity.activity.profile.PerfectInfoActivity", "", "", "", "void"), 130);
    }

    private void initFragments(){
        fragments.add(new RegisterStep1Fragment());
        fragments.add(new RegisterStep2Fragment());
        fragments.add(new RegisterStep3Fragment());
        fragments.add(new RegisterStep4Fragment());
        fragmentCount = fragments.size();
    }

    final void submitCompleteInfo() {
        completeRequest.complete_info = 1;
        sendRequest(completeRequest, new PerfectInfoFinishCallback(PerfectInfoActivity.this));
    }

    /**
     * After the first nextBody call it stays true, so later calls return without sending.
     */
    final AtomicBoolean submitted = new AtomicBoolean(false);

    /**
     * Recursive search. A step whose fillRequest returns true is already satisfied and is skipped
     * by moving on to getStep()+1. Example: if step 0 returns true and step 1 returns false, step
     * 1 is returned. Returns null when no fragment has the requested number. fillRequest may copy
     * values into completeRequest along the way.
     */
    final ProfileBaseFragment findNextFragment(int step) {
        ProfileBaseFragment fragment = getFragmentByStep(step);
        if (fragment == null || loginResponse == null) {
            return null;
        }
        if (!fragment.fillRequest(loginResponse, completeRequest)) {
            return fragment;
        } else {
            return findNextFragment(fragment.getStep() + 1);
        }
    }

    public void updateProgress(int step){
        int width=0;
        ViewGroup.LayoutParams params = perfect_info_level.getLayoutParams();
        if(params!=null){
            // Example with fragmentCount 4, levelMaxWidth 400 and step 2: 2/4*400 = 200, plus
            // 10dp, then clamped to at most 400 and at least 50dp.
            width = (int) (step * 1f / fragmentCount * levelMaxWidth);
            width+= DensityUtil.dp2px(10.0F);
            width = Math.min(width, levelMaxWidth);
            width= Math.max(width, DensityUtil.dp2px(50.0F));
            params.width = width;
            perfect_info_level.setLayoutParams(params);
        }

        ViewGroup.LayoutParams layoutParams = icSchedule.getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)layoutParams).leftMargin = width-DensityUtil.dp2px(40.0F)- DensityUtil.dp2px(5.0F);
            icSchedule.setLayoutParams(layoutParams);
        }

    }

    public CompleteDataRequest getCompleteRequest() {
        return completeRequest;
    }

    public ProfileBaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @OnClick(R.id.backActivity)
    void back() {
        // Pops only when the back stack holds more than one entry and the current step number
        // exceeds 1; every other case shows the dialog.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1&&currentFragment != null&&currentFragment.getStep()>1) {
            getSupportFragmentManager().popBackStack();
            if(currentFragment != null){
                // Picks the previous step by number. If no fragment has that number,
                // currentFragment becomes null and the next back press shows the dialog.
                currentFragment = getFragmentByStep(currentFragment.getStep()-1);
            }
        }else{
            CommonDialog.showWithButtons(getSupportFragmentManager(), new PerfectInfoDialogListener(PerfectInfoActivity.this), "资料未完善，将退出登录账号","退出","取消");
        }
    }

    public ProfileBaseFragment getFragmentByStep(int step) {
        for (ProfileBaseFragment fragment : fragments) {
            if (fragment.getStep() == step) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        initFragments();
        fragmentCount = fragments.size();
        progress.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLayoutListener(this));
        // Starting the search at step 0 skips already-answered steps before anything is shown.
        currentFragment = findNextFragment(0);
        if (currentFragment != null) {
            // Each entry added to the back stack here is counted by back() before it pops.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, currentFragment)
                    .addToBackStack(currentFragment.getClass().getName())
                    .commitAllowingStateLoss();
        } else {
            Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
        }
    }

    // Runs through the single-click aspect, which invokes nextBody.
    @SingleClick
    void next() {
        try {
            JoinPoint joinPoint = Factory.makeJP(nextStaticPart, this, this);
            CommonAspect aspect = CommonAspect.getInstance();
            Object[] args = {this, joinPoint};
            // The aspect decides whether this click goes through; PerfectInfoInvoker carries the
            // activity and join point so that nextBody can be reached.
            aspect.checkSingleClick(new PerfectInfoInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The list is rebuilt with new instances, so getFragmentByStep afterwards returns fresh
     * fragments, not the ones already shown.
     */
    protected void resetFragments(boolean isFemale){
        this.isFemale = isFemale;
        fragments.clear();
        initFragments();
    }

    static final void nextBody(PerfectInfoActivity activity, JoinPoint joinPoint) {
        if (activity.submitted.get()) {
            return;
        }
        // The result is not used, because the get above has already returned for the true case.
        activity.submitted.compareAndSet(false, true);
        activity.sendRequest(activity.completeRequest, new PerfectInfoLoginCallback(activity));
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave next() without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
