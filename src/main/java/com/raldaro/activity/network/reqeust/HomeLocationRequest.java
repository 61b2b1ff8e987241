/*
 * Sends the current longitude and latitude to ApiUrls.HomeApi.homeLocationCity.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.utils.UserSessionManager;

public class HomeLocationRequest extends BaseRequest {

    /**
     * Both values are read from UserSessionManager once, at construction, so a reused instance
     * keeps the old position.
     */
    @RequestParam(key = "lon")
    public String lon = "" + UserSessionManager.getInstance().getLocation()[0];

    @RequestParam(key = "lat")
    public String lat = "" + UserSessionManager.getInstance().getLocation()[1];

    public HomeLocationRequest() {
        super(ApiUrls.HomeApi.homeLocationCity);
    }
}
