/*
 * Runs a charge screen that offers one paid push plan, plus a bonus link that copies text and
 * opens WeChat. initData sends two requests, the recharge document and the version check, whose
 * replies go to callback objects given this activity. It then ties scrolling to the title fade,
 * creates the PayManager and binds the item view to a listener. The push button pays only once
 * chargeId and pushId are both non-zero, and this class never assigns them. A PayResultEvent of
 * type 1 routes to the main screen, as the skip button does, and the back key does nothing.
 */
package com.raldaro.activity.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.core.analytics.Analytics;
import app.util.SystemServices;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.pay.PayManager;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.activity.dialog.RechargeExplainDialog;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.response.RechargeExplainResponse;
import com.raldaro.activity.utils.AppHelper;
import com.raldaro.activity.widget.MaleChargeItemView;
import com.raldaro.activity.widget.TitleBar;
import app.event.subscriber.EventMessage;
import app.network.JsonUtils;
import app.route.params.RouteParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.util.HashMap;

@Route(path = "/RouterPathConstants/MalePushPayActivity")
public class MalePushPayActivity extends BaseActivity {
    @BindView(R.id.item_view)
    MaleChargeItemView itemView;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.btn_skip)
    QMUIRoundButton btnSkip;
    @BindView(R.id.btn_push)
    QMUIRoundButton btnPush;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.ll_fuli)
    RelativeLayout llFuli;
    @BindView(R.id.blank)
    View blank;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_what)
    ImageView ivWhat;
    int chargeId;
    int pushId;
    String sourceTag;
    /**
     * Endpoint that uploadLogs posts the JSON log batch to.
     */
    private String reportUrl = "https://collect.report.example/report/api/bulkLogs";
    private PayManager presenter;
    /**
     * Explanation data handed to the explain dialog on an iv_what click; this class only reads it.
     */
    RechargeExplainResponse rechargeExplain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_male_push_pay_vip;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    private void requestDocumentRecharge() {
        EmptyRequest request = new EmptyRequest(ApiUrls.DocumentApi.documentRecharge);
        // The reply is handled by RechargeExplainCallback4, which is given this activity.
        sendRequest(request, new RechargeExplainCallback4(this));
    }

    private void loadRechargeExplain() {
        EmptyRequest request = new EmptyRequest(ApiUrls.VersionApi.versionCheck);
        // Sends the version-check request, not a recharge one; MalePushPayUpdateCallback handles
        // the reply.
        sendRequest(request, new MalePushPayUpdateCallback(this));
    }

    //更新标题透明度
    private void updateTitleAlpha(int scrollY) {
        // Past 200 px of scroll both bars are solid white, the background image is hidden and the
        // iv_what icon switches to ic_fb_wt.
        if (scrollY > 200) {
            title.setBackgroundColor(getColor(R.color.white));
            llTitle.setBackgroundColor(getColor(R.color.white));
            iv_bg.setAlpha(0f);
            ivWhat.setImageResource(R.drawable.ic_fb_wt);
        } else {
            // Maps scroll 0..200 to alpha 0..255; for scrollY 100, 255*100 is 25500, over 200f
            // gives 127.5, truncated to 127, so iv_bg gets 1 - 127/255, about 0.50.
            int alpha = (int) (255 * scrollY / 200f);
            iv_bg.setAlpha(1f - alpha * 1f / 255);
            title.setBackgroundColor(getColor(R.color.white));
            // The alpha is applied after the colour because setting the colour leaves the
            // background opaque white; in the other order the bar would stay solid.
            title.getBackground().setAlpha(alpha);
            ivWhat.setImageResource(R.drawable.icon_mlxs_wenhao);
            llTitle.setBackgroundColor(getColor(R.color.white));
            llTitle.getBackground().setAlpha(alpha);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        requestDocumentRecharge();

        loadRechargeExplain();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        presenter = new PayManager(this);
        itemView.bind(new MalePushPayListener(this));
    }

    @OnClick({R.id.btn_push, R.id.btn_skip, R.id.iv_what})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_what:
                RechargeExplainDialog.showExplain(getSupportFragmentManager(), rechargeExplain);
                break;
            case R.id.btn_skip:
                //首页
                Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
                break;
            case R.id.btn_push:
                // The click is tracked before the id check, so it counts even when no plan is set.
                Analytics.getInstance().trackClick("1219");
                // Zero in either id means no plan is set yet, and the click then does nothing
                // beyond the tracking.
                if (chargeId != 0 && pushId != 0) {
                    presenter.payByType(chargeId, pushId);
                }
                break;
        }
    }

    /**
     * Left empty so the back key never closes this screen; the ways out shown here are skip and a
     * successful payment.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void mainEvent(EventMessage event) {
        super.mainEvent(event);
        if (event instanceof PayResultEvent) {
            PayResultEvent payResultEvent = (PayResultEvent) event;
            // Only type 1 moves on; any other payment result leaves the user on this screen.
            if (payResultEvent.type == 1) {
                Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
            }
        }
    }

    @Override
    public String eventName() {
        // reportPage sends this as the event_name of the show log.
        return "1218";
    }

    @OnClick(R.id.get_fuli)
    void getFuli(){
        ClipboardManager systemService = SystemServices.getClipboardManager();
        // Copies the tag of tips, not its visible text; the tag must be a CharSequence or this
        // cast throws ClassCastException.
        ClipData clip = ClipData.newPlainText(null, (CharSequence) tips.getTag());
        systemService.setPrimaryClip(clip);
        ToastUtils.showToast("复制成功");
        Analytics.getInstance().trackClick("1220");
        // WeChat is opened on the main thread 2000 ms after the toast, not at once.
        ThreadUtils.runOnMainThreadDelayed(() -> AppHelper.openWeChat(), 2000);
    }

   
    public void reportPage() {
        String eventName = eventName();
        // Nothing is sent when the event name is empty or the common params are null.
        if (!TextUtils.isEmpty(eventName) && Analytics.getInstance().getCommonParams() != null) {
            // The copy keeps the added event_name and type out of the map that getCommonParams
            // returned.
            HashMap<String, Object> params = new HashMap<>(Analytics.getInstance().getCommonParams());
            params.put("event_name", eventName);
            params.put("type", "show");
            // uploadLogs blocks on the network, so it runs on a worker thread; an IOException is
            // only printed.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadLogs(params);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    protected void uploadLogs(HashMap<String, Object> params) throws IOException {
        OkHttpClient client = new OkHttpClient();
        JsonObject json = new JsonObject();
        JsonArray array = new JsonArray();
        // The body is {"logs":[params]}: one log per call, with params turned into a JSON object
        // by the shared Gson.
        array.add(JsonUtils.gson.toJsonTree(params));
        json.add("logs", array);
        Request request = new Request.Builder()
                .url(reportUrl)
                .post(RequestBody.create(json.toString(), MediaType.parse("application/json;charset=utf-8")))
                .build();

        // execute() blocks until the response arrives; the status is not checked, and close()
        // releases the response body.
        client.newCall(request).execute().close();

    }

}
