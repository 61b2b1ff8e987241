/*
 * Common base for most replies here, holding an integer status code and a msg text.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class BaseResponse implements NoProguard {
    public int code;
    public String msg;
}
