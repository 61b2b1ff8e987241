/*
 * Serializable holder for one system message's public fields, marked @Keep so that code shrinking
 * leaves the class and its members intact.
 */
package com.raldaro.activity.activity.message;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public final class SystemMessage implements Serializable {

    public int broadcast_id;
    public String active_path;
    public String title;
    public int msg_type_id;
    public String content;
    public List<Integer> nickname_index;
    public String peer_uid;
}
