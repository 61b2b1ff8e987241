/*
 * Sends an item id, a file URL, a width and a height to ApiUrls.CommonApi.updateFile; the numbers
 * start at 0 and the URL at null.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class UpdateFileRequest extends BaseRequest {

    @RequestParam(key = "item_id")
    public int item_id;
    @RequestParam(key = "file_url")
    public String file_url;
    @RequestParam(key = "width")
    public int width;
    @RequestParam(key = "height")
    public int height;

    public UpdateFileRequest() {
        super(ApiUrls.CommonApi.updateFile);
    }
}
