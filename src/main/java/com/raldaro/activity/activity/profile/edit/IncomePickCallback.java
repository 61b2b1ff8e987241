/*
 * Stores the income picked from a list in the female fragment's request and shows it on the income
 * row, then refreshes the profile.
 */
package com.raldaro.activity.activity.profile.edit;

import cn.addapp.pickers.listeners.OnItemPickListener;

class IncomePickCallback implements OnItemPickListener<String> {
    final EditFemaleFragment fragment;

    IncomePickCallback(EditFemaleFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemPicked(int index, String item) {
        fragment.getRequest().income = item;
        fragment.incomeItem.setRightText(item);
        // Passes 0 as the drawable beside the right text once a value is chosen, as
        // ProfileOptionCallback does for two of its rows.
        fragment.incomeItem.setRightTextleftDrawable(0);
        fragment.refreshProfile();
    }
}
