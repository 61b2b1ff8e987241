/*
 * Collects file URLs with a from_type, a type, a resource id, a to_moment value and dimensions for
 * ApiUrls.CommonApi.uploadFile.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

import java.util.ArrayList;

public class UploadFileRequest extends BaseRequest {


    /**
     * Starts as an empty list, so URLs can be added directly; every other field starts at 0 or
     * null.
     */
    @RequestParam(key = "file_url")
    public ArrayList<String> file_url = new ArrayList<>();

    @RequestParam(key = "from_type")
    public String from_type;

    @RequestParam(key = "type")
    public String type;

    @RequestParam(key = "resource_id")
    public int resource_id;

    @RequestParam(key = "to_moment")
    public int to_moment;

    @RequestParam(key = "width")
    public int width;
    @RequestParam(key = "height")
    public int height;

    public UploadFileRequest() {
        super(ApiUrls.CommonApi.uploadFile);
    }
}
