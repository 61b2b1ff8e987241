/*
 * Copies route extras into DynamicTopicListActivity: "name" into topicName and "data" into id,
 * each keeping the field's current value when the extra is absent.
 */
package com.raldaro.activity.activity.dynamic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicTopicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is any other type.
        val _target = target as DynamicTopicListActivity
        _target.topicName = if (_target.intent.extras == null) _target.topicName else _target.intent.extras!!.getString("name", _target.topicName)
        _target.id = _target.intent.getIntExtra("data", _target.id)
    }
}
