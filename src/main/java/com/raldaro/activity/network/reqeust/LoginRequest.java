/*
 * Gathers login credentials and device details for ApiUrls.UserApi.userLogin under RequestParam
 * keys.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.utils.UserSessionManager;

public class LoginRequest extends BaseRequest {

    /**
     * login_type starts at 1 and token as an empty string, while mobile, code, ua and push_id stay
     * null until set.
     */
    @RequestParam(key = "login_type")
    public int login_type = 1;
    @RequestParam(key = "mobile")
    public String mobile;
    @RequestParam(key = "code")
    public String code;
    @RequestParam(key = "token")
    public String token = "";
    @RequestParam(key = "ua")
    public String ua;
    @RequestParam(key = "push_id")
    public String push_id;
    /**
     * Taken from UserSessionManager once, at construction.
     */
    @RequestParam(key = "inviter")
    public String inviter = UserSessionManager.getInstance().getInviter();

    public LoginRequest() {
        super(ApiUrls.UserApi.userLogin);
    }
}
