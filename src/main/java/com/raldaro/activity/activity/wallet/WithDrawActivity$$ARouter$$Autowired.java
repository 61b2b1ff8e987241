/*
 * Copies the string extras "name", "data" and "from" from WithDrawActivity's launch intent into
 * the fields of the same names. A field keeps its current value when the intent has no extras or
 * lacks that key. It must run before the activity reads those fields.
 */
package com.raldaro.activity.activity.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WithDrawActivity substitute = (WithDrawActivity) target;
        // The null check covers an intent with no extras; getString's default covers a missing
        // key, so an absent extra leaves the field unchanged.
        substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
        substitute.data = substitute.getIntent().getExtras() == null ? substitute.data : substitute.getIntent().getExtras().getString("data", substitute.data);
        substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
    }
}
