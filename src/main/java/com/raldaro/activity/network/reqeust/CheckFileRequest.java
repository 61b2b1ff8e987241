/*
 * File-check request carrying a list of file URLs.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

import java.util.ArrayList;

public class CheckFileRequest extends BaseRequest {

    /**
     * Created empty so that callers can add URLs directly without a null check.
     */
    public @RequestParam(key = "file_url") ArrayList<String> file_url = new ArrayList<>();

    public CheckFileRequest() {
        super(ApiUrls.CommonApi.checkFile);
    }

}
