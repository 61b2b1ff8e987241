/*
 * Holds a params string and its sign string as public fields.
 */
package com.business.network;

import com.business.NoProguard;

public class RespData implements NoProguard {

    public String params;
    public String sign;
}
