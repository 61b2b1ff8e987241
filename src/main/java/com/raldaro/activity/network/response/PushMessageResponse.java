/*
 * Holds a push payload of string and integer fields without extending BaseResponse. toString
 * prints active_path, broadcast_id and peer_uid, leaving out active_path_id.
 */
package com.raldaro.activity.network.response;

import androidx.annotation.NonNull;

import com.business.NoProguard;

public class PushMessageResponse implements NoProguard {

    public String peer_uid;
    public String active_path;
    public int active_path_id;
    public int broadcast_id;

    @NonNull
    @Override
    public String toString() {
        return active_path + "  " + broadcast_id + "   " + peer_uid;
    }
}
