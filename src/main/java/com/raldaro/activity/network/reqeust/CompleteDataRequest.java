/*
 * Profile-completion request that gathers basic data, body and lifestyle details, and the ex_
 * fields. Sex comes from the session and every other value comes from the caller.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.utils.UserSessionManager;

public class CompleteDataRequest extends BaseRequest {
    /**
     * Read from the session when the object is built, so it holds the sex stored at that time
     * unless the caller overwrites it.
     */
    public @RequestParam(key = "sex") int sex = UserSessionManager.getInstance().getSex();
    public @RequestParam(key = "nickname") String nickname;
    public @RequestParam(key = "birthday") String birthday;
    /**
     * City, province and avatar are ints that send 0 when unset. Height, weight and the other text
     * fields stay null.
     */
    public @RequestParam(key = "city_id") int city_id;
    public @RequestParam(key = "province_id") int province_id;
    public @RequestParam(key = "avatar_id") int avatar_id;
    public @RequestParam(key = "height") String height;
    public @RequestParam(key = "weight") String weight;
    public @RequestParam(key = "figure") String figure;
    public @RequestParam(key = "education") String education;
    public @RequestParam(key = "emotion") String emotion;
    public @RequestParam(key = "relationship") String relationship;
    public @RequestParam(key = "work") String work;
    public @RequestParam(key = "income") String income;
    public @RequestParam(key = "signature") String signature;
    public @RequestParam(key = "bodily") String bodily;
    public @RequestParam(key = "interest") String interest;
    public @RequestParam(key = "wechat") String wechat;
    public @RequestParam(key = "visit_type") int visit_type;
    public @RequestParam(key = "complete_info") int complete_info;
    public @RequestParam(key = "ex_age") String ex_age;
    public @RequestParam(key = "ex_height") String ex_height;
    public @RequestParam(key = "ex_weight") String ex_weight;
    public @RequestParam(key = "ex_education") String ex_education;
    public @RequestParam(key = "ex_emotion") String ex_emotion;
    public @RequestParam(key = "ex_work") String ex_work;

    public String avatar_url;

    public CompleteDataRequest() {
        super(ApiUrls.UserApi.completeData);
    }
}
