/*
 * Fills InviteFriendListActivity.fromType from the "from" extra of the launching intent when
 * ARouter injects the activity.
 */
package com.raldaro.activity.activity.invite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteFriendListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override

  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteFriendListActivity substitute = ((InviteFriendListActivity)target);
    // If there is no extras bundle, or no "from" key, fromType keeps the value it already had.
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("from", substitute.fromType);
  }
}
