/*
 * Handles a pick from one of the base edit fragment's option lists. It shows the item on the row
 * the picker was opened for, copies it into that row's request field, then refreshes the profile.
 */
package com.raldaro.activity.activity.profile.edit;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.raldaro.activity.widget.SimpleItemView;

class ProfileOptionCallback implements OnItemPickListener<String> {
    final EditBaseFragment fragment;
    final SimpleItemView view;

    ProfileOptionCallback(EditBaseFragment fragment, SimpleItemView view) {
        this.fragment = fragment;
        this.view = view;
    }
    @Override
    public void onItemPicked(int index, String item) {
        view.setRightText(item);
        // Rows are matched by reference. Only xueli and zhiye also get drawable 0, and an
        // unmatched row gets just the text before refreshProfile still runs.
        if (view == fragment.xueli) {
            fragment.getRequest().education = item;
            fragment.xueli.setRightTextleftDrawable(0);
        } else if (view == fragment.relationship) {
            fragment.getRequest().relationship = item;
        } else if (view == fragment.zhiye) {
            fragment.getRequest().work = item;
            fragment.zhiye.setRightTextleftDrawable(0);
        }
        fragment.refreshProfile();
    }
}
