/*
 * Request with no parameters whose path comes from the caller.
 */
package com.raldaro.activity.network.reqeust;

public class EmptyRequest extends BaseRequest {


    public EmptyRequest(String path) {
        super(path);
    }
}
