package com.raldaro.activity.activity.main.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.widget.JurisdictionView;
import com.raldaro.activity.widget.TitleBar;

/**
 * 隐私权限设置: each permission the app asks for, whether it is granted (the row opens the system's app settings),
 * and its rules, which {@link AgreementClickableSpan} opens in {@link JurisdictionMoreActivity}.
 */
@Route(path = "/RouterPathConstants/JurisdictionSettingActivity")
public class JurisdictionSettingActivity extends BaseActivity {

    private static final String[][] PERMISSIONS = {
            {Manifest.permission.ACCESS_FINE_LOCATION, "位置信息", "为您推荐附近的人、展示与对方的距离。"},
            {Manifest.permission.CAMERA, "相机", "拍摄头像、相册照片、动态和真人认证。"},
            {Manifest.permission.READ_EXTERNAL_STORAGE, "相册", "从相册选择照片和视频上传头像、相册和动态。"},
            {Manifest.permission.RECORD_AUDIO, "麦克风", "发送语音消息、录制视频。"},
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jurisdiction_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText("隐私权限设置");
        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        int[] views = {R.id.location_view, R.id.camera_view, R.id.storage_view, R.id.audio_view};
        for (int i = 0; i < views.length; i++) {
            JurisdictionView view = findViewById(views[i]);
            String name = PERMISSIONS[i][1];
            String rules = "《" + name + "权限使用规则》";
            SpannableStringBuilder text = new SpannableStringBuilder("用于" + PERMISSIONS[i][2] + "查看" + rules);
            int start = text.length() - rules.length();
            text.setSpan(new AgreementClickableSpan(this, "       " + name + "权限用于" + PERMISSIONS[i][2], name + "权限", "setting"),
                    start, text.length(), 0);
            view.setSubname(text);
            boolean granted = ContextCompat.checkSelfPermission(this, PERMISSIONS[i][0]) == PackageManager.PERMISSION_GRANTED;
            view.setOpened(granted, i);
        }
    }
}
