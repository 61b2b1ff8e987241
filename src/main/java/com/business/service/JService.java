package com.business.service;

import cn.jpush.android.service.JCommonService;

// 需要拓展的自定义Service请继承
// android.app.Service 或其子类
public class JService extends JCommonService {
}
