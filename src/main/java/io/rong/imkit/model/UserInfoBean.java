/*
 * Holds a user's profile and time window, turning the begin/end pair into a local-clock deadline
 * that getCountTime counts down to in milliseconds.
 */
package io.rong.imkit.model;

import com.business.NoProguard;

public class UserInfoBean implements NoProguard {
    public int uid;
    public String nickname;
    public String avatar_url;
    public long end_time;
    public long begin_time;
    public int group_mark;
    public long sys_end_time;
    private long sys_begin_time;
    public int im_mark;
    public int create_day;
    public int vip_id;

    public long getCountTime() {
        return sys_end_time - System.currentTimeMillis();
    }

    public void setBegin_time(long begin_time) {
        sys_begin_time = System.currentTimeMillis();
        this.begin_time = begin_time;
    }

    public void setEnd_time(long end_time) {
        // Needs setBegin_time first, e.g. begin 100 and end 160 put the deadline 60000 ms after
        // that call.
        sys_end_time = (sys_begin_time + (end_time * 1000) - (begin_time * 1000));
        this.end_time = end_time;
    }
}
