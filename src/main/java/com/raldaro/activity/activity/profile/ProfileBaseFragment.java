package com.raldaro.activity.activity.profile;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.aop.runtime.reflect.JoinPointFactory;
import app.core.analytics.Analytics;
import app.network.JsonUtils;
import app.util.Logger;
import app.util.ThreadUtils;

import butterknife.OnClick;

import cn.addapp.pickers.picker.aspV;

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

public abstract class ProfileBaseFragment extends RootFragment {

    protected abstract boolean fillRequest(LoginResponse loginResponse, CompleteDataRequest completeDataRequest);

    protected abstract boolean commitStep();

    protected void prepareStep(){

    }

    protected abstract int getStep();

    protected boolean isSkippable(){
        return false;
    }

    static final void reportProgress(ProfileBaseFragment profileBaseFragment, JoinPoint joinPoint){
        FragmentActivity activity = profileBaseFragment.getActivity();
        if(activity instanceof PerfectInfoActivity){
            ((PerfectInfoActivity)activity).updateProgress(profileBaseFragment.getStep());
        }

    }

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
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(setProgressStaticPart, this, this);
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


    @OnClick(R.id.next)
    public void next(){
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
        if(TextUtils.isEmpty(event_name)) return;
        if(Analytics.getInstance().getCommonParams()==null) return;
        HashMap<String, Object> logs = new HashMap<>(Analytics.getInstance().getCommonParams());
        logs.put("event_name", event_name);
        logs.put("type","show");
        ThreadUtils.execute(()-> {
            try {
                uploadLogs(logs);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    protected void configurePicker(aspV picker){
        picker.bQZT(false);
        picker.bpm9(true);
        picker.bujS(false);
        picker.awqm(false);
        picker.bCkW(18);
        picker.buWt(false);
        picker.bHUo(Color.parseColor("#181716"));
        picker.aM6x(false);
        picker.bpm9(Color.parseColor("#780DF2"));
        picker.bQZT(Color.parseColor("#780DF2"));
        picker.aAIf(17);
        picker.bPFW(3);
    }



    protected void uploadLogs(HashMap<String, Object> param) throws IOException{
        OkHttpClient okHttpClient = new OkHttpClient();
        JsonObject bodyJson = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        JsonElement jsonElement = JsonUtils.gson.toJsonTree(param);
        jsonArray.add(jsonElement);
        bodyJson.add("logs", jsonArray);

        RequestBody requestBody = RequestBody.create(bodyJson.toString(), MediaType.bnJb("application/json;charset=utf-8"));
        Request request = new Request.Builder().url(reportUrl)
                .bnJb(requestBody).build();

        Call call = okHttpClient.newCall(request);
        call.execute();
        Logger.log("上报事件"+ pageName());

    }

    private static JoinPoint.StaticPart setProgressStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        JoinPointFactory factory = new JoinPointFactory("ProfileBaseFragment.java", ProfileBaseFragment.class);
        setProgressStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("2", "setProgress", "com.raldaro.activity.activity.profile.ProfileBaseFragment", "", "", "", "void"), 49);
    }
}
