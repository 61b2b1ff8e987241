/*
 * Click listener that builds viewer items from a DynamicItemView entry's images and opens the URL
 * viewer route. Each image maps to one ItemData with file_type 1 and keeps its url and item_id.
 * The route also carries from = "no", which the card variant of this listener does not set.
 */
package com.raldaro.activity.widget;

import android.view.View;

import app.route.params.RouteParams;
import com.business.navigation.Router;
import com.raldaro.activity.network.response.AlumListResponse;
import com.raldaro.activity.network.response.BaseDynamicInfoResponse;

import java.util.ArrayList;
import java.util.Iterator;

class DynamicItemImageClickListener implements View.OnClickListener {

    final BaseDynamicInfoResponse dynamicInfo;
    final DynamicItemView dynamicItemView;

    DynamicItemImageClickListener(DynamicItemView itemView, BaseDynamicInfoResponse info) {
        this.dynamicItemView = itemView;
        this.dynamicInfo = info;
    }

    public void onClick(View view) {
        ArrayList<AlumListResponse.ItemData> items = new ArrayList<>();
        // Images are read when the click happens, not when the listener is created.
        Iterator<BaseDynamicInfoResponse.Image> iterator = this.dynamicInfo.getImages().iterator();

        while(iterator.hasNext()) {
            BaseDynamicInfoResponse.Image image = iterator.next();
            AlumListResponse.ItemData item = new AlumListResponse.ItemData();
            item.file_type = 1;
            item.url = image.getUrl();
            item.item_id = image.getItem_id();
            items.add(item);
        }

        // An empty image list still navigates, passing an empty list to the viewer.
        RouteParams params = new RouteParams("/RouterPathConstants/UrlViewerActivity");
        params.listData = AlumListResponse.toUrlData(items);
        params.nameParam = 0;
        params.from = "no";
        Router.navigate(params);
    }
}
