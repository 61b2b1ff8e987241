package com.raldaro.activity.activity.dynamic

import com.alibaba.android.arouter.facade.template.ISyringe
import com.raldaro.activity.network.response.DynamicTopicListResponse

/** The @Autowired fields of PublishDynamicActivity, as arouter-compiler writes them: the topic page's topic, "check". */
class `PublishDynamicActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as PublishDynamicActivity
    substitute.preselectedTopic = substitute.intent.getSerializableExtra("data") as DynamicTopicListResponse.Data.myList?
    substitute.needCheck = substitute.intent.getBooleanExtra("check", substitute.needCheck)
  }
}
