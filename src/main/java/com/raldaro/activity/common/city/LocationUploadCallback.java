/*
 * Handles the server reply to an uploaded location: the returned id is looked up and stored as the
 * locator's current city, and when found it is also copied into the uploaded LocationData.
 * Failures are ignored, leaving currentCity unchanged.
 */
package com.raldaro.activity.common.city;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.HomeLocationResponse;

import org.social.location.LocationData;

class LocationUploadCallback implements ResponseCallback<HomeLocationResponse> {
    final CityLocator locator;
    final LocationData location;
    LocationUploadCallback(CityLocator context, LocationData location) {
        this.locator=context;
        this.location=location;
    }

    @Override
    public void onSuccess(HomeLocationResponse response) {
        // An id with no match overwrites currentCity with null.
        locator.currentCity = CityRepository.getInstance().findCityById(response.data.id );
        if (locator.currentCity != null) {
            location.cityId =locator. currentCity.cityId;
        }
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
    }

    @Override
    public Class<HomeLocationResponse> getResponseType() {
        return HomeLocationResponse.class;
    }
}
