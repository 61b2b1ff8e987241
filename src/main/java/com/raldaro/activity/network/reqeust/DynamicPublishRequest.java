/*
 * Moment-publish request with content, a resource, size, tags and the current location taken from
 * the session.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.utils.UserSessionManager;

import java.util.ArrayList;

public class DynamicPublishRequest extends BaseRequest {
    public @RequestParam(key = "content") String content;
    public @RequestParam(key = "resource_id") int resource_id;
    public @RequestParam(key = "type") int type;
    /**
     * Element 0 of the location becomes lon and element 1 becomes lat, each concatenated into a
     * string. For example, elements 113.2 and 23.1 give "113.2" and "23.1". getLocation must
     * return an array of at least two elements, or construction throws.
     */
    public @RequestParam(key = "lon") String lon = ""+UserSessionManager.getInstance().getLocation()[0];
    public @RequestParam(key = "lat") String lat = ""+UserSessionManager.getInstance().getLocation()[1];
    public @RequestParam(key = "city_id") int city_id;
    public @RequestParam(key = "snap_time") int snap_time;
    public @RequestParam(key = "coin_confirm") int coin_confirm;
    public @RequestParam(key = "width") int width;
    public @RequestParam(key = "height") int height;
    /**
     * tags stays null until assigned.
     */
    public @RequestParam(key = "tags") ArrayList<Integer> tags;

    public DynamicPublishRequest() {
        super(ApiUrls.MomentApi.momentAdd);
    }
}
