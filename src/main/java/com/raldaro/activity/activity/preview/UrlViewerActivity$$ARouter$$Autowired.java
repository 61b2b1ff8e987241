package com.raldaro.activity.activity.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.raldaro.activity.activity.userdata.UrlData;

import java.util.ArrayList;

public class UrlViewerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrlViewerActivity substitute = (UrlViewerActivity)target;
    substitute.items = (ArrayList<UrlData>) substitute.getIntent().getSerializableExtra("list_data");
    substitute.position = substitute.getIntent().getIntExtra("name", substitute.position);
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
