/*
 * When ARouter injects UserPhotoMainActivity, this fills its listData from the "list_data"
 * serializable extra of the launch intent.
 */
package com.raldaro.activity.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.raldaro.activity.network.response.AlumListResponse;

import java.util.ArrayList;

public class UserPhotoMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserPhotoMainActivity substitute = (UserPhotoMainActivity)target;
    // The cast is unchecked, so the extra must be an ArrayList of AlumListResponse.ItemData. A
    // missing extra leaves listData null.
    substitute.listData = (ArrayList<AlumListResponse.ItemData>) substitute.getIntent().getSerializableExtra("list_data");
  }
}
