/*
 * Home-active request sending longitude and latitude as strings plus a refresh_city_id. Unlike in
 * DynamicPublishRequest, the coordinates are not prefilled from the session.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class GetActiveRequest  extends BaseRequest{
    public @RequestParam(key = "lon") String lon;
    public @RequestParam(key = "lat") String lat;
    public @RequestParam(key = "refresh_city_id") int refresh_city_id;
    public GetActiveRequest(){
        super(ApiUrls.HomeApi.homeActive);
    }
}
