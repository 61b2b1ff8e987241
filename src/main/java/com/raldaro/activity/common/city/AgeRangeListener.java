/*
 * Copies each minimum or maximum reported by the age range slider into the adapter's ageMin or
 * ageMax field and logs the value, without touching any CityFilter.
 */
package com.raldaro.activity.common.city;

import app.util.Logger;

import com.raldaro.activity.widget.XRangeSlider;

class AgeRangeListener implements XRangeSlider.OnRangeSliderListener {
    final CityListAdapter adapter;
    AgeRangeListener(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMinChanged(XRangeSlider slider, int value) {
        Logger.log("" + value);
        adapter.ageMin = value;
    }

    @Override
    public void onMaxChanged(XRangeSlider slider, int value) {
        adapter.ageMax = value;
        Logger.log("" + value);
    }
}
