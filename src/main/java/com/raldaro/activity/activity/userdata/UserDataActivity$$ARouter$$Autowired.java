/*
 * Fills UserDataActivity.type from the intent's int extra "name", keeping the field's current
 * value when the extra is absent.
 */
package com.raldaro.activity.activity.userdata;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserDataActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    UserDataActivity substitute = (UserDataActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("name", substitute.type);
  }
}
