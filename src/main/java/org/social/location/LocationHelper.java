/*
 * Cleans the coordinates of a LocationData and fills its cityId from the codes the location SDK
 * last reported. remember must run with a fix's coordinates before resolveCity is asked about that
 * point: the codes sit in shared static fields, and resolveCity uses them only within 0.0001 of
 * the remembered coordinates. Lookups try the city code, then the district's prefecture code, then
 * the district code.
 */
package org.social.location;

import androidx.annotation.Nullable;

import com.raldaro.activity.common.city.City;
import com.raldaro.activity.common.city.CityRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 定位结果处理: 坐标规整, 以及用定位 SDK 逆地理得到的城市编码解析本地城市 id.
 */
public final class LocationHelper {
    private static double lastLatitude;
    private static double lastLongitude;
    @Nullable
    private static String lastCityCode;
    @Nullable
    private static String lastAdCode;

    private LocationHelper() {
    }

    /**
     * 记录定位 SDK 给出的城市编码, 供 {@link #resolveCity} 使用.
     */
    public static void remember(double latitude, double longitude, @Nullable String cityCode, @Nullable String adCode) {
        lastLatitude = latitude;
        lastLongitude = longitude;
        lastCityCode = cityCode;
        lastAdCode = adCode;
    }

    /**
     * 非法坐标置 0, 合法坐标保留 6 位小数.
     */
    public static void normalize(LocationData data) {
        data.latitude = normalize(data.latitude, 90);
        data.longitude = normalize(data.longitude, 180);
    }

    /**
     * 按最近一次定位的城市编码找本地城市, 找不到时 cityId 保持 0.
     */
    public static void resolveCity(double latitude, double longitude, LocationData data) {
        if (latitude == 0 && longitude == 0) {
            return;
        }
        if (Math.abs(latitude - lastLatitude) > 0.0001 || Math.abs(longitude - lastLongitude) > 0.0001) {
            return;
        }
        City city = CityRepository.getInstance().findCityByAmapCode(lastCityCode);
        // Example: district code "310115" has no city of its own, so "3101" + "00" gives "310100"
        // for its prefecture.
        if (city == null && lastAdCode != null && lastAdCode.length() == 6) {
            // 区县编码的前 4 位 + "00" 是所属地级市的编码
            city = CityRepository.getInstance().findCityByAmapCode(lastAdCode.substring(0, 4) + "00");
        }
        if (city == null) {
            city = CityRepository.getInstance().findCityByAmapCode(lastAdCode);
        }
        if (city != null) {
            data.cityId = city.cityId;
        }
    }

    private static double normalize(double value, double limit) {
        if (Double.isNaN(value) || Double.isInfinite(value) || Math.abs(value) > limit) {
            return 0;
        }
        // The exact binary value is rounded half-up to 6 decimals, e.g. 39.90923456 becomes
        // 39.909235; NaN, infinite or out-of-range input such as latitude -91 became 0 above.
        return new BigDecimal(value).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }
}
