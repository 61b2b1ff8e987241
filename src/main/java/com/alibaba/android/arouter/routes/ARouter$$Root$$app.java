package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the app module, in the shape arouter-compiler generates (the decompiled sources lack it).
 * Every route of the app is in group "RouterPathConstants". DutaApplication registers this table.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("RouterPathConstants", ARouter$$Group$$RouterPathConstants.class);
    }
}
