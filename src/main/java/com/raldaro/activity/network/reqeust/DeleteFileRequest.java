/*
 * File-delete request for a list of item ids.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

import java.util.ArrayList;

public class DeleteFileRequest extends BaseRequest {
    public @RequestParam(key = "cancel_confirmed") int cancel_confirmed;
    /**
     * Pre-created empty so ids can be added directly, while cancel_confirmed defaults to 0.
     */
    public @RequestParam(key = "item_ids") ArrayList<Integer> item_ids = new ArrayList<>();

    public DeleteFileRequest() {
        super(ApiUrls.CommonApi.deleteFile);
    }

}
