/*
 * Carries an integer result and the item_id of the affected item, beside the inherited code and
 * msg.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class AuthImgReponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public int result;
        public int item_id;
    }

}
