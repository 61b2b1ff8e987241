/*
 * Base class for each step of the profile flow. A step reports through fillRequest whether the
 * login response already answers it, and through getStep its position in the flow. next() runs
 * prepareStep, then commitStep, and only when commitStep returns true does it ask
 * PerfectInfoActivity to advance. After initData the step updates the host's progress bar through
 * the idle-handler aspect. reportWork posts a show event for eventName() to an analytics endpoint
 * on a background thread.
 */
package com.raldaro.activity.activity.profile;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.analytics.Analytics;
import app.network.JsonUtils;
import app.util.Logger;
import app.util.ThreadUtils;

import butterknife.OnClick;

import cn.addapp.pickers.picker.WheelPicker;

import com.business.aop.annotation.IdleHandler;
import com.business.aop.aspect.IdleHandlerAspect;
import com.business.base.RootFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class ProfileBaseFragment extends RootFragment {

    /**
     * Return true when the login response already satisfies this step; implementations may copy
     * values into the request first. The host skips steps that return true.
     */
    protected abstract boolean fillRequest(LoginResponse loginResponse, CompleteDataRequest completeDataRequest);

    /**
     * Return false to stay on this step; next() then does nothing further.
     */
    protected abstract boolean commitStep();

    /**
     * Hook that runs before commitStep, for example to validate input and copy it into the
     * request.
     */
    protected void prepareStep(){

    }

    protected abstract int getStep();

    protected boolean isSkippable(){
        return false;
    }

    /**
     * Called through the aspect; the step number becomes the numerator of the progress bar ratio.
     */
    static final void reportProgress(ProfileBaseFragment profileBaseFragment, JoinPoint joinPoint){
        FragmentActivity activity = profileBaseFragment.getActivity();
        if(activity instanceof PerfectInfoActivity){
            ((PerfectInfoActivity)activity).updateProgress(profileBaseFragment.getStep());
        }

    }

    /**
     * Returns null outside PerfectInfoActivity, so callers that dereference the result depend on
     * that host.
     */
    protected CompleteDataRequest getCompleteRequest(){
        FragmentActivity activity = getActivity();
        if(activity instanceof PerfectInfoActivity){
            return  ((PerfectInfoActivity)activity).getCompleteRequest();
        }
        return null;
    }


    // Runs through the idle-handler aspect, which invokes reportProgress.
    @IdleHandler
    private void setProgressOnIdle() {
        JoinPoint joinPoint = Factory.makeJP(setProgressStaticPart, this, this);
        IdleHandlerAspect aspect = IdleHandlerAspect.getInstance();
        Object[] args = {this, joinPoint};
        aspect.handleIdle(new ProfileBaseInvoker(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initData() {
        super.initData();
        setProgressOnIdle();
        setLoading(false);
    }

    public void setLoading(boolean loading){ }

    // Enables the step's "next" button (ProfileTwoAdapter: only once something is selected)
    public void setNextEnabled(boolean enabled){
        // getView is null before the view exists or after it is destroyed, and the call then does
        // nothing.
        View next = getView() == null ? null : getView().findViewById(R.id.next);
        if (next != null) next.setEnabled(enabled);
    }


    @OnClick(R.id.next)
    public void next(){
        // Outside PerfectInfoActivity, next() does nothing at all, not even prepareStep.
        if(getActivity() instanceof PerfectInfoActivity){
            prepareStep();
            if(commitStep()){
                ((PerfectInfoActivity)getActivity()).next();
            }

        }
    }

    private String reportUrl = "https://collect.analytics.example/report/api/bulkLogs";

    @Override
    protected void reportWork() {
        String event_name = eventName();
        // No event is sent when the subclass has no event name or when analytics has no common
        // params yet.
        if(TextUtils.isEmpty(event_name)) return;
        if(Analytics.getInstance().getCommonParams()==null) return;
        // The common params are copied, so adding event_name and type leaves the shared map
        // unchanged.
        HashMap<String, Object> logs = new HashMap<>(Analytics.getInstance().getCommonParams());
        logs.put("event_name", event_name);
        logs.put("type","show");
        // uploadLogs blocks on the network, so it runs on a worker thread; IO failures are only
        // printed.
        ThreadUtils.execute(()-> {
            try {
                uploadLogs(logs);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    protected void configurePicker(WheelPicker picker){
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(false);
        picker.setHalfScreen(false);
        picker.setTextSize(18);
        picker.setFillScreen(false);
        picker.setTitleTextColor(Color.parseColor("#181716"));
        picker.setTopLineVisible(false);
        picker.setSubmitTextColor(Color.parseColor("#780DF2"));
        picker.setCancelTextColor(Color.parseColor("#780DF2"));
        picker.setTitleTextSize(17);
        picker.setOffset(3);
    }



    protected void uploadLogs(HashMap<String, Object> param) throws IOException{
        OkHttpClient okHttpClient = new OkHttpClient();
        // The body has the shape {"logs":[{common params, event_name, type}]}.
        JsonObject bodyJson = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        JsonElement jsonElement = JsonUtils.gson.toJsonTree(param);
        jsonArray.add(jsonElement);
        bodyJson.add("logs", jsonArray);

        RequestBody requestBody = RequestBody.create(bodyJson.toString(), MediaType.get("application/json;charset=utf-8"));
        Request request = new Request.Builder().url(reportUrl)
                .post(requestBody).build();

        Call call = okHttpClient.newCall(request);
        // execute() is synchronous. Closing the response releases it, and the status code is not
        // checked.
        call.execute().close();
        Logger.log("上报事件"+ pageName());

    }

    /**
     * Filled by the static initializer below and used by setProgressOnIdle to build its join
     * point.
     */
    private static JoinPoint.StaticPart setProgressStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileBaseFragment.java", ProfileBaseFragment.class);
        setProgressStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setProgress", "com.raldaro.activity.activity.profile.ProfileBaseFragment", "", "", "", "void"), 49);
    }
}
