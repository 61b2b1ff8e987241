package com.business.login;

import app.event.subscriber.EventMessage;

/**
 * <p> OneLoginResultHandler.java文件描述：<p>
 * <p> 预登录成功事件 <p>
 */
public class OneLoginResultHandler extends EventMessage {
}
