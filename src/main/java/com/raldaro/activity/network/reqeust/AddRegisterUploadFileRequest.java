/*
 * Registers uploaded files by URL, together with a width and a height.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

import java.util.ArrayList;

public class AddRegisterUploadFileRequest extends BaseRequest {
    /**
     * Unlike in CheckFileRequest, this list is not pre-created, so it is null until the caller
     * assigns one.
     */
    public @RequestParam(key = "file_url")
    ArrayList<String> file_url;
    public @RequestParam(key = "width")
    int width;
    public @RequestParam(key = "height")
    int height;

    public AddRegisterUploadFileRequest() {
        super(ApiUrls.CommonApi.registerUploadFile);
    }
}
