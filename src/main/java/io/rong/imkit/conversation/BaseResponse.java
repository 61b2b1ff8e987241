/*
 * Common response fields shared by subclasses: a numeric code and a message.
 */
package io.rong.imkit.conversation;

import com.business.NoProguard;

public class BaseResponse implements NoProguard {

    public int code;
    public String msg;

}
