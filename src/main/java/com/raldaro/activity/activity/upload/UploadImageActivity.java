/*
 * Opens the system content picker for images as soon as the activity initializes. The picked
 * content is then uploaded through FileUploader under a random name while a loading dialog shows,
 * and ImageSelectCallback continues with checkMode. checkFile, uploadImagePath and uploadImages
 * build the follow-up server requests, each with its own callback.
 */
package com.raldaro.activity.activity.upload;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.CheckFileRequest;
import com.raldaro.activity.network.reqeust.UploadFileRequest;
import com.raldaro.activity.utils.FileUploader;

import java.util.ArrayList;

/**
 * Picks one image from the phone's gallery, puts it into the OSS bucket (FileUploader) and registers it with the
 * server (common/uploadFile); the caller gets an Image as "url". With "check" the image is checked first
 * (common/checkFile); "name" is the place it is for (the request's from_type; 1 is the avatar), "data" the
 * resource the image joins.
 */
@Route(path = "/RouterPathConstants/UploadImageActivity")
public class UploadImageActivity extends BaseActivity {
    /**
     * Request code of the picker, checked in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @Autowired(name = "check")
    boolean checkMode;
    @Autowired(name = "name")
    int mode;
    @Autowired(name = "data")
    int resourceId;

    String filePath;

    @Override
    public String loadingMessage() {
        return "上传中,请等待";
    }

    @Override
    protected void initData() {
        super.initData();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        // Started from initData, so every creation of this activity, including a recreation, opens
        // a new pick.
        startActivityForResult(pick, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        // A cancelled pick or an empty result ends the activity with RESULT_CANCELED, and nothing
        // is uploaded.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = data.getData();
        // For a content uri this is the uri's path, not a file system path.
        filePath = uri.getPath();
        showLoading(false, false);
        // Each upload gets a fresh UUID plus ".jpg" as its name, whatever the picked file was
        // called.
        FileUploader.getInstance().upload(getApplicationContext(), new ImageSelectCallback(this, checkMode),
                AppUtils.generateUuid() + ".jpg", uri);
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    void checkFile(String imagePath) {
        CheckFileRequest request = new CheckFileRequest();
        request.file_url.add(imagePath);
        sendRequest(request, new CheckFileCallback(this, imagePath));
    }

    protected void uploadImagePath(String filePath) {
        UploadFileRequest request = new UploadFileRequest();
        request.file_url.add(filePath);
        // type is always "1" here; from_type is the "name" extra as text, for example mode 3 gives
        // "3".
        request.type = String.valueOf(1);
        request.from_type = String.valueOf(mode);
        request.resource_id = resourceId;
        sendRequest(request, new ImageUploadCallback(this, filePath));
    }

    void uploadImages(ArrayList images) {
        UploadFileRequest request = new UploadFileRequest();
        for (Object image : images) {
            // Each element must be a MultilImage, or the cast fails; the server receives its
            // ossUrl, not a local path.
            request.file_url.add(((MultilImage) image).ossUrl);
        }
        request.type = String.valueOf(1);
        request.from_type = String.valueOf(mode);
        request.resource_id = resourceId;
        sendRequest(request, new MultiUploadCallback(this, images));
    }
}
