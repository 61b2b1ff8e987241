/*
 * Backup-file request that pairs a url with an origin_url for one item id.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class BackUpImgRequest extends BaseRequest {
    public @RequestParam(key = "url")
    String url;
    public @RequestParam(key = "origin_url")
    String origin_url;
    /**
     * item_id defaults to 0 and both URLs default to null when left unset.
     */
    public @RequestParam(key = "item_id")
    int item_id;

    public BackUpImgRequest() {
        super(ApiUrls.CommonApi.backupFile);
    }

}
