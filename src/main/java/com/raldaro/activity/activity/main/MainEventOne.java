package com.raldaro.activity.activity.main;

import app.event.subscriber.EventMessage;

/**
 * 首页列表排序方式(按新人/按活跃)切换.
 */
public class MainEventOne extends EventMessage {
}
