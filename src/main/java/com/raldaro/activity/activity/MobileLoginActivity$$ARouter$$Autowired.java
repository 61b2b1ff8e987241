/*
 * Fills MobileLoginActivity's ARouter-autowired field. Each inject call fetches ARouter's
 * SerializationService, casts the target and copies the intent's serializable "data" extra into
 * userDetail, which stays null when the intent has no such extra.
 */
package com.raldaro.activity.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.raldaro.activity.network.response.UserDetailResponse;

public class MobileLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MobileLoginActivity substitute = (MobileLoginActivity)target;
    substitute.userDetail = (UserDetailResponse) substitute.getIntent().getSerializableExtra("data");
  }
}
