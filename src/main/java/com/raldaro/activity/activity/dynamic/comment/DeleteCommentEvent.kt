package com.raldaro.activity.activity.dynamic.comment

import app.event.subscriber.EventMessage
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 评论被删除(或举报后移除): position 为评论 id, baseNode 为列表中的节点
 */
class DeleteCommentEvent(@JvmField var position: Int, @JvmField var baseNode: BaseNode) : EventMessage()
