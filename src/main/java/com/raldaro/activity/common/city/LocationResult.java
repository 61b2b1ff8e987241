/*
 * Outcome of a location attempt, sent as an event message: success holds only when the
 * LocationData's cityId matches a known city. On that path the shared City also gets the fix
 * coordinates rounded to six decimals; otherwise message carries the failure text.
 */
package com.raldaro.activity.common.city;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.subscriber.EventMessage;

import org.social.location.LocationData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LocationResult extends EventMessage {
    public static final String ONLY_LOCATION_CITY = "only_location_city";
    public static final String LOCATION_PERMISSION = "location_permission";

    public final String code;
    public final boolean success;
    public final City city;
    public final String message;

    public LocationResult(@NonNull String code, @Nullable LocationData locationData) {
        this.code = code;
        if (locationData == null) {
            city = null;
            success = false;
            message = "定位失败";
        } else {
            city = CityRepository.getInstance().findCityById(locationData.cityId);
            if (city != null) {
                success = true;
                message = "";
                // Writes onto the City held by CityRepository, so every holder of that city sees
                // the new coordinates.
                city.mLon = Double.parseDouble(formatCoordinate(locationData.longitude));
                city.mLat = Double.parseDouble(formatCoordinate(locationData.latitude));
            } else {
                success = false;
                message = "定位失败";
            }
        }
    }

    private String formatCoordinate(double value) {
        // Locale.US forces a dot separator that parseDouble can read; e.g. 116.4074269 becomes
        // "116.407427".
        DecimalFormat format = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }
}
