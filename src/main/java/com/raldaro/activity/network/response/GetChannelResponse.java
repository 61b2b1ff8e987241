/*
 * Carries an options string array. Data is a non-static inner class, so each Data needs an
 * enclosing GetChannelResponse.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class GetChannelResponse extends BaseResponse{
    public Data data;
    public class Data implements NoProguard {
        public String[] options;
    }
}
