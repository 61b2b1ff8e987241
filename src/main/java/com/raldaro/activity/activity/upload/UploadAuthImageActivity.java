/*
 * Routed screen that reuses the image upload flow but sends the chosen file path as an auth image
 * request.
 */
package com.raldaro.activity.activity.upload;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.network.reqeust.AuthImageRequest;

@Route(path = "/RouterPathConstants/UploadAuthImageActivity")
public class UploadAuthImageActivity extends UploadImageActivity{
    /**
     * Shows a blocking loader, then submits the request; the callback keeps both this screen and
     * the path for handling the reply.
     */
    @Override
    protected void uploadImagePath(String filePath) {
        showLoading(false, false);
        AuthImageRequest request = new AuthImageRequest();
        request.file_url = filePath;
        submitRequest(request, new AuthImageUploadCallback(this, filePath));
    }
}
