/*
 * Fills TagSelectActivity's routed fields from its Intent: pageTitle from "name", itemList from
 * the serializable "list_data", tipsText from "data" and selectedNames from "from". The string
 * fields keep their current values when the extras or the key are missing.
 */
package com.raldaro.activity.activity.profile.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.raldaro.activity.network.response.ParameterResponse;

import java.util.ArrayList;

public class TagSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagSelectActivity substitute = (TagSelectActivity)target;
    substitute.pageTitle = substitute.getIntent().getExtras() == null ? substitute.pageTitle : substitute.getIntent().getExtras().getString("name", substitute.pageTitle);
    // No default applies here, so a missing "list_data" extra leaves itemList null, and initData
    // then closes the screen. The cast to the list type is unchecked.
    substitute.itemList = (ArrayList<ParameterResponse.Data.ItemData>)substitute.getIntent().getSerializableExtra("list_data");
    substitute.tipsText = substitute.getIntent().getExtras() == null ? substitute.tipsText : substitute.getIntent().getExtras().getString("data", substitute.tipsText);
    substitute.selectedNames = substitute.getIntent().getExtras() == null ? substitute.selectedNames : substitute.getIntent().getExtras().getString("from", substitute.selectedNames);
  }
}
