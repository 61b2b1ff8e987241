/*
 * Carries the group_id as a String rather than a number.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class CreatGroupResponse extends BaseResponse{
    public Data data;
    public static class Data implements NoProguard {
        public String group_id;

    }
}
