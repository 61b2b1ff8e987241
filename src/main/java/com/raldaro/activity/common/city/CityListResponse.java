/*
 * JSON shape of the bundled city list: provinces with an id, a title and their cities, each city
 * carrying an id, a name and an amap code, which CityRepository turns into City records.
 */
package com.raldaro.activity.common.city;

import com.business.NoProguard;

import java.io.Serializable;
import java.util.List;

public final class CityListResponse implements NoProguard {
    public List<Data> data;

    public static final class Data implements Serializable {
        public int province_id;
        public String title;
        public List<City> cities;

        public static final class City implements Serializable {
            public int city_id;
            public String city_name;
            public String amap_code;
        }
    }
}
