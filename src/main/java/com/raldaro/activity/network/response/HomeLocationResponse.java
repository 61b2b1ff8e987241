/*
 * Carries one location as an integer id and a name.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class HomeLocationResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public int id;
        public String name;
    }

}
