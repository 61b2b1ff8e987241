package com.raldaro.activity.activity.main.setting;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.FeedBackRequest;
import com.raldaro.activity.widget.TitleBar;

import app.util.ToastUtils;

@Route(path = "/RouterPathConstants/FeedBackActivity")
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setCenterText("意见反馈");
        titleBar.setLeftIcon(R.drawable.ic_dialog_arrow, v -> finish());
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // Trimmed so that input made only of whitespace counts as empty and is never sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        FeedBackRequest feedBackRequest=new FeedBackRequest();
        feedBackRequest.content = content;
        // The callback gets this activity. The request goes out only once content has passed the
        // empty check.
        FeedBackSubmitCallback feedBackSubmitCallback = new FeedBackSubmitCallback( this);
        startTask(feedBackRequest, feedBackSubmitCallback);

    }

    @OnTextChanged(R.id.et_content)
    void textChange(){
        // Counts the untrimmed text, so spaces count toward the figure. Nothing here caps the text
        // at 100.
        int length = etContent.getText().toString().length();
        tvNum.setText(length+"/100");
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }


    @Override
    public String eventName() {
        // Fixed event name for this screen; keep it stable for whatever consumes it.
        return "2500";
    }
}
