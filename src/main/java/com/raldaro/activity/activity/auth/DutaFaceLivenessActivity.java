/*
 * Runs the face-liveness capture and turns its outcome into a result for the calling screen. On a
 * successful completion, the highest-scoring best image is handed as base64 to the upload dialog;
 * the two timeout codes show a toast and close. An AuthResult event then decides the outcome: type
 * 1 calls onComplete and any other type calls onFail. Both set RESULT_OK with a boolean "result"
 * extra before finishing.
 */
package com.raldaro.activity.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.event.subscriber.EventMessage;
import app.util.ToastUtils;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face2.platform.ui.FaceLivenessActivity;
import com.raldaro.activity.utils.UserSessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutaFaceLivenessActivity extends FaceLivenessActivity implements UploadFaceFragment.UploadCallback {
    // 按照后缀score的key做倒序排序
    private Comparator<Map.Entry<String, ImageInfo>> scoreComparator = (o1, o2) -> {
        // Each key must have a numeric third segment when split on '_', or parsing throws. For
        // keys x_y_0.9 and x_y_0.7, the 0.9 entry sorts first.
        String o1Score = o1.getKey().split("_")[2];
        return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(o1Score));
    };

    @Override
    public void onLivenessCompletion(
            FaceStatusNewEnum status,
            String message,
            HashMap<String, ImageInfo> bestImageMap,
            HashMap<String, ImageInfo> imageMap,
            int showNumber) {

        // The parent handles the capture first. An upload then needs both status OK and the
        // inherited mIsCompletion flag.
        super.onLivenessCompletion(status, message, bestImageMap, imageMap, showNumber);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            uploadBestImage(bestImageMap, imageMap);
        } else if (status == FaceStatusNewEnum.FaceLivenessActionCodeTimeout
                || status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // Only the two timeout codes close the screen; any other status without completion
            // leaves it open.
            Toast.makeText(this, "采集超时", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void mainEvent(EventMessage message) {
        super.mainEvent(message);
        // The album screen posts a sticky AuthResult(2) when no photo is approved, and it lands
        // here as a failure.
        if (message instanceof AuthResult) {
            if (((AuthResult) message).type == 1) {
                onComplete();
            } else {
                onFail();
            }
        }
    }

    @Override
    public void onComplete() {
        // FaceMainActivity forwards this intent to FaceAuthActivity, which marks the account
        // verified when "result" is true.
        setResult(RESULT_OK, new Intent().putExtra("result", true));
        UserSessionManager.getInstance().setRealCheck(true);
        ToastUtils.showToast("认证成功");
        finish();
    }

    @Override
    public String eventName() {
        return "1902";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceSDKManager.getInstance().isInitialized();
    }

    private void openUploadDialog(String path) {
        Log.e("审核结果","打开上传弹窗");
        UploadFaceFragment.show2(getSupportFragmentManager(), path, this);

    }

    private void uploadBestImage(HashMap<String, ImageInfo> bestImageMap, HashMap<String, ImageInfo> imageMap) {
        String path = null;
        // A null or empty map leaves path null, so no dialog opens and the screen stays as it is.
        if (bestImageMap != null && bestImageMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(bestImageMap.entrySet());
            Collections.sort(list, scoreComparator);
            ImageInfo info = list.get(0).getValue();
            path = info.getBase64();

        }
        if (path != null) {
            openUploadDialog(path);
        }
    }

    @Override
    public void onFail() {
        ToastUtils.showToast("认证失败");
        setResult(RESULT_OK, new Intent().putExtra("result", false));
        finish();
    }
}
