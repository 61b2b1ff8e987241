/*
 * Copies the boolean argument stored under the key "name" into
 * LoadingDialogFragment.canceledOnTouchOutside.
 */
package com.raldaro.activity.activity.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoadingDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoadingDialogFragment substitute = (LoadingDialogFragment)target;
    // Needs the fragment to have arguments, which showLoading always sets. A missing key keeps the
    // field's current value.
    substitute.canceledOnTouchOutside = substitute.getArguments().getBoolean("name", substitute.canceledOnTouchOutside);
  }
}
