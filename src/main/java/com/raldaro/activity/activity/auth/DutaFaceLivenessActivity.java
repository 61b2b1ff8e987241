package com.raldaro.activity.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.event.subscriber.EventMessage;
import app.util.ToastUtil;

import com.baidu.common.utils.aW9O_2;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.aW9O.bnJb_2;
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
    private Comparator<Map.Entry<String, bnJb_2>> scoreComparator = (o1, o2) -> {
        String o1Score = o1.getKey().split("_")[2];
        return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(o1Score));
    };

    @Override
    public void a3Os(
            FaceStatusNewEnum status,
            String message,
            HashMap<String, bnJb_2> bestImageMap,
            HashMap<String, bnJb_2> imageMap,
            int showNumber) {

        super.a3Os(status, message, bestImageMap, imageMap, showNumber);
        if (status == FaceStatusNewEnum.OK && aLRL) {
            uploadBestImage(bestImageMap, imageMap);
        } else if (status == FaceStatusNewEnum.FaceLivenessActionCodeTimeout
                || status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            Toast.makeText(this, "采集超时", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void bBOE(EventMessage message) {
        super.bBOE(message);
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
        setResult(RESULT_OK, new Intent().putExtra("result", true));
        UserSessionManager.getInstance().setRealCheck(true);
        ToastUtil.show("认证成功");
        finish();
    }

    @Override
    public String awqm() {
        return "1902";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aW9O_2.a3Os();
    }

    private void openUploadDialog(String path) {
        Log.e("审核结果","打开上传弹窗");
        UploadFaceFragment.show2(getSupportFragmentManager(), path, this);

    }

    private void uploadBestImage(HashMap<String, bnJb_2> bestImageMap, HashMap<String, bnJb_2> imageMap) {
        String path = null;
        if (bestImageMap != null && bestImageMap.size() > 0) {
            List<Map.Entry<String, bnJb_2>> list = new ArrayList<>(bestImageMap.entrySet());
            Collections.sort(list, scoreComparator);
            bnJb_2 info = list.get(0).getValue();
            path = info.a3Os();

        }
        if (path != null) {
            openUploadDialog(path);
        }
    }

    @Override
    public void onFail() {
        ToastUtil.show("认证失败");
        setResult(RESULT_OK, new Intent().putExtra("result", false));
        finish();
    }
}
