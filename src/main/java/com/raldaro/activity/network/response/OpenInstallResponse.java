package com.raldaro.activity.network.response;

import com.business.NoProguard;

/**
 * Not a BaseResponse; it carries only inviter and has no code or msg.
 */
public class OpenInstallResponse implements NoProguard{
    public String inviter;

}
