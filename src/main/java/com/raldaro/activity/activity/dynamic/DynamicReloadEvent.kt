package com.raldaro.activity.activity.dynamic

import app.event.subscriber.EventMessage

// 动态 tab 是否处于前台: 视频页据此继续或停止自动播放
class DynamicReloadEvent(var isReload: Boolean) : EventMessage()
