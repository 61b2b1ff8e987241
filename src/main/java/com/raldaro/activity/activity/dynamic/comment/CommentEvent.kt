package com.raldaro.activity.activity.dynamic.comment

import app.event.subscriber.EventMessage

/**
 * 评论数变化: num 为评论数文本, id 为动态 id
 */
class CommentEvent(@JvmField var num: String, @JvmField var id: Int) : EventMessage()
