/*
 * Each invoke returns a newly built DynamicPublishTopicRvAdapter from its no-argument constructor.
 */
package com.raldaro.activity.activity.dynamic

internal object PublishDynamicActivityMTopicAdapterClosure2 : Function0<DynamicPublishTopicRvAdapter> {
    override fun invoke() = DynamicPublishTopicRvAdapter()
}
