/*
 * Carries one integer result in data, beside the inherited code and msg.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class AuthAlbumReponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public int result;
    }

}
