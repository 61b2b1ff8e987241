// Stand-in for Umeng's OnGetOaidListener (see com.umeng.analytics.MobclickAgent).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
