/*
 * Handles a tap on an image in a chat record row by opening the URL viewer on that one image.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import app.route.params.RouteParams;

import com.business.navigation.Router;
import com.raldaro.activity.network.response.AlumListResponse;
import com.raldaro.activity.network.response.ChatRecordResponse;

import java.util.ArrayList;
import java.util.List;

class ChatImageClickListener implements View.OnClickListener {
    final ChatRecordAdapter adapter;
    final ChatRecordResponse.Data.MyList item;

    ChatImageClickListener(ChatRecordAdapter adapter, ChatRecordResponse.Data.MyList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The viewer takes a list, so the tapped image becomes the only entry, and every entry
        // built here has file_type 1.
        List<AlumListResponse.ItemData> itemDataList = new ArrayList<>();
        AlumListResponse.ItemData itemData = new AlumListResponse.ItemData();
        itemData.url = item.url;
        itemData.file_type = 1;
        itemDataList.add(itemData);
        RouteParams params = new RouteParams("/RouterPathConstants/UrlViewerActivity");
        // toUrlData converts the item list into the form that RouteParams.listData holds.
        params.listData = AlumListResponse.toUrlData(itemDataList);
        params.nameParam = 0;
        Router.navigate(params);
    }
}
