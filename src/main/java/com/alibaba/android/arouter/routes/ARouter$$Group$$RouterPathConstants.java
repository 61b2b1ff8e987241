package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of group "RouterPathConstants", in the shape arouter-compiler generates: one entry for each
 * {@code @Route} class in the build (path, class; the @Autowired fields are injected by the decompiled
 * X$$ARouter$$Autowired classes).
 */
public class ARouter$$Group$$RouterPathConstants implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        activity(atlas, "/RouterPathConstants/WebActivity", com.raldaro.activity.activity.webview.WebActivity.class);
    }

    private static void activity(Map<String, RouteMeta> atlas, String path, Class<?> destination) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, destination, path, "RouterPathConstants", null, -1, -2147483648));
    }
}
