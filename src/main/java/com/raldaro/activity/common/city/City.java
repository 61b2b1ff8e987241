/*
 * Immutable city record built by CityRepository, holding ids, names, the map code and the
 * positions used by pickers; only mLat and mLon change, and LocationResult fills them in.
 */
package com.raldaro.activity.common.city;

import java.io.Serializable;

public final class City implements Serializable {
    public final int cityId;
    public final String cityName;
    // 高德地图
    public final String amapCode;

    // 所属省份id
    public final int provinceId;
    public final String provinceName;


    //--------------以下为选择器位置时使用-------------
    public final int provinceIndex;
    /**
     * Runs across all provinces in load order, while cityInProvinceIndex restarts at 0; e.g. after
     * three cities in the first province, the next province's first city gets 3 and 0.
     */
    public final int cityIndex;
    public final int cityInProvinceIndex;


    public double mLat;
    public double mLon;

    public City(int cityId, String cityName, String amapCode,
                int provinceId, String provinceName,
                int provinceIndex, int cityIndex, int cityInProvinceIndex) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.amapCode = amapCode;

        this.provinceId = provinceId;
        this.provinceName = provinceName;

        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.cityInProvinceIndex = cityInProvinceIndex;
    }

    /**
     * Equality and hashCode use cityId alone, so names and coordinates never affect matching.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        City other = (City) obj;
        return cityId == other.cityId;
    }

    @Override
    public int hashCode() {
        return cityId;
    }
}
