package com.raldaro.activity.activity.main;

import app.event.subscriber.EventMessage;

/**
 * 首页 tab 被再次点击
 */
public class HomeTabReselectedEvent extends EventMessage {
}
