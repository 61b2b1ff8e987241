/*
 * Gathers paging, filter and location values for ApiUrls.HomeApi.homeIndex under RequestParam
 * keys. Paging and the age range of 18 to 60 start with defaults, and the coordinates are read
 * from UserSessionManager when the object is built.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.utils.UserSessionManager;

public class HomeIndexRequest extends BaseRequest {

    @RequestParam(key = "get_type")
    public int get_type;
    @RequestParam(key = "pageIndex")
    public int pageIndex = 1;
    @RequestParam(key = "pageSize")
    public int pageSize = 20;
    @RequestParam(key = "sex")
    public int sex;
    @RequestParam(key = "nickname")
    public String nickname;
    @RequestParam(key = "city_id")
    public int city_id;
    /**
     * Converted to a String once, at construction, so a later location change needs a new request;
     * getLocation must return at least two elements or the index throws.
     */
    @RequestParam(key = "lon")
    public String lon = "" + UserSessionManager.getInstance().getLocation()[0];
    @RequestParam(key = "lat")
    public String lat = "" + UserSessionManager.getInstance().getLocation()[1];
    @RequestParam(key = "refresh_city_id")
    public int refresh_city_id;
    @RequestParam(key = "order_by_type")
    public int order_by_type;
    @RequestParam(key = "filter_mark")
    public int filter_mark;
    @RequestParam(key = "min_age")
    public int min_age = 18;
    @RequestParam(key = "max_age")
    public int max_age = 60;

    public HomeIndexRequest() {
        super(ApiUrls.HomeApi.homeIndex);
    }
}
