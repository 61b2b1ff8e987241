/*
 * Copies the "type" extra of the launching intent into a MessageListActivity's conversationType
 * field when routing injection runs on that activity.
 */
package com.raldaro.activity.activity.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.model.Conversation;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity substitute = (MessageListActivity)target;
    // A missing extra leaves conversationType null, and an extra of another Serializable type
    // makes the cast throw ClassCastException.
    substitute.conversationType = (Conversation.ConversationType)substitute.getIntent().getSerializableExtra("type");
  }
}
