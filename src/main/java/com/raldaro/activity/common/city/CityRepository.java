/*
 * Singleton city catalog loaded once from the city_list.json asset when first used. populateCities
 * builds the plain tables and a DataEntity per province, then populateWithUnlimited inserts a
 * "不限地区" entry at the front of the same response and builds the all-prefixed tables from it, so
 * picker positions in the two sets differ by one province. A failed load leaves every table empty.
 */
package com.raldaro.activity.common.city;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.addapp.pickers.entity.Province;

import app.lifecycle.AppContext;
import app.network.JsonUtils;

import com.business.adapter.DataEntity;
import com.raldaro.activity.common.city.CityListResponse.Data;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CityRepository {
    private static final CityRepository INSTANCE = new CityRepository();
    /**
     * Keyed by city id in load order; a repeated id keeps its first position but the later City
     * replaces the value.
     */
    public final LinkedHashMap<Integer, City> citiesById = new LinkedHashMap<>();
    public final List<String> provinceNames = new ArrayList<>();
    public final List<List<String>> cityNamesByProvince = new ArrayList<>();
    /**
     * Built as a LinkedHashMap, so iteration follows the JSON province order; keys are the Data
     * objects themselves.
     */
    public final HashMap<Data, List<Data.City>> citiesByProvince = new LinkedHashMap<>();

    private CityRepository() {
        loadFromAssets();
    }

    @NonNull
    public static CityRepository getInstance() {
        return INSTANCE;
    }

    private void loadFromAssets() {
        try {
            // A missing asset or bad JSON is printed and swallowed, leaving the tables empty so
            // lookups return null or the caller's fallback.
            InputStream inputStream = AppContext.getApplication().getAssets().open("city_list.json");
            CityListResponse response = JsonUtils.fromJson(new InputStreamReader(inputStream), CityListResponse.class);
            populateCities(response);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateCities(@Nullable CityListResponse response) {
        // A null response returns before anything is cleared, keeping earlier content.
        if (response == null || response.data == null) {
            return;
        }
        int index = 0;
        citiesById.clear();
        provinceNames.clear();
        cityNamesByProvince.clear();
        citiesByProvince.clear();
        for (int provinceIndex = 0; provinceIndex < response.data.size(); provinceIndex++) {
            Data province = response.data.get(provinceIndex);
            dataEntities.add(new DataEntity(1, province));
            provinceNames.add(province.title);
            List<String> cityNames = new ArrayList<>();
            List<Data.City> citiesData = new ArrayList<>();
            for (int cityIndexInProvince = 0; cityIndexInProvince < province.cities.size(); cityIndexInProvince++) {
                Data.City dataCity = province.cities.get(cityIndexInProvince);
                // index counts cities across all provinces; e.g. provinces with 2 and 3 cities
                // give 0,1 and 2,3,4, while cityIndexInProvince restarts at 0 in each.
                citiesById.put(dataCity.city_id, new City(
                        dataCity.city_id, dataCity.city_name, dataCity.amap_code,
                        province.province_id, province.title,
                        provinceIndex, index, cityIndexInProvince));
                cityNames.add(dataCity.city_name);
                citiesData.add(dataCity);
                index++;
            }
            citiesByProvince.put(province, citiesData);
            cityNamesByProvince.add(cityNames);
        }

        // Must run after the plain tables are built, since it inserts into response.data and would
        // otherwise add the unlimited entry to them.
        populateWithUnlimited(response);
    }


    private void populateWithUnlimited(@NonNull CityListResponse response) {
        //增加不限地区
        Data data = new Data();
        data.title = "不限地区";
        data.province_id = 0;
        List<Data.City> cities = new ArrayList<>();
        Data.City city = new Data.City();
        city.city_id = 0;
        city.city_name = "不限地区";
        city.amap_code = "";
        cities.add(city);
        data.cities = cities;
        // Inserting at 0 shifts every real province up by one, so in the all-prefixed tables the
        // unlimited entry is province 0, city 0.
        response.data.add(0, data);

        int index = 0;
        allCitiesById.clear();
        allProvinceNames.clear();
        allCityNamesByProvince.clear();
        allCitiesByProvince.clear();
        for (int provinceIndex = 0; provinceIndex < response.data.size(); provinceIndex++) {
            Data province = response.data.get(provinceIndex);
            allProvinceNames.add(province.title);
            List<String> cityNames = new ArrayList<>();
            List<Data.City> citiesData = new ArrayList<>();
            for (int cityIndexInProvince = 0; cityIndexInProvince < province.cities.size(); cityIndexInProvince++) {
                Data.City dataCity = province.cities.get(cityIndexInProvince);
                allCitiesById.put(dataCity.city_id, new City(
                        dataCity.city_id, dataCity.city_name, dataCity.amap_code,
                        province.province_id, province.title,
                        provinceIndex, index, cityIndexInProvince));
                cityNames.add(dataCity.city_name);
                citiesData.add(dataCity);
                index++;
            }
            allCitiesByProvince.put(province, citiesData);
            allCityNamesByProvince.add(cityNames);
        }
    }

    //----------------------------------和选择列表有关------------------------------------
    public final List<DataEntity> dataEntities = new ArrayList<>();
    @Nullable
    public City findCityByIndex(int provinceIndex, int index) {
        // Linear scan on the table without the unlimited entry, matching the province position and
        // the position inside that province.
        for (City city : citiesById.values()) {
            if (city.provinceIndex == provinceIndex && city.cityInProvinceIndex == index) {
                return city;
            }
        }
        return null;
    }


    @Nullable
    public City findCityByAmapCode(@Nullable String reverseLocation) {
        // TextUtils.equals treats two nulls as equal, so a null code matches the first city whose
        // amapCode is null.
        for (City city : citiesById.values()) {
            if (TextUtils.equals(city.amapCode, reverseLocation)) {
                return city;
            }
        }
        return null;
    }

    @Nullable
    public City findCityById(@Nullable int id) {
        // Linear scan returning the first city with that id; 0 finds nothing unless the asset
        // itself has a city 0, because the unlimited entry lives only in allCitiesById.
        for (City city : citiesById.values()) {
            if (city.cityId == id) {
                return city;
            }
        }
        return null;
    }

    @NonNull
    public String formatCityName(int cityId, @Nullable String separator, @NonNull String unknown, boolean showProvince) {
        // Unknown ids return the caller's fallback; a null separator yields the bare city name,
        // while e.g. " " yields the province name, a space and the city name.
        City city = citiesById.get(cityId);
        if (city == null) {
            return unknown;
        }
        return separator == null ? city.cityName : city.provinceName + separator + city.cityName;
    }


    public ArrayList<Province> toPickerProvinces() {
        ArrayList<Province> provinces = new ArrayList<>();
        // Uses the plain table, so the picker gets no unlimited entry and follows JSON order; ids
        // become strings, e.g. province_id 5 becomes "5".
        Set<Map.Entry<Data, List<Data.City>>> entrySet = CityRepository.getInstance().citiesByProvince.entrySet();
        for (Map.Entry<Data, List<Data.City>> entry : entrySet) {
            Province province = new Province();
            List<Data.City> cities = entry.getValue();
            Data data = entry.getKey();

            List<cn.addapp.pickers.entity.City> cityChildren = new ArrayList<>();

            for (Data.City c : cities) {
                cn.addapp.pickers.entity.City dataCity = new cn.addapp.pickers.entity.City();
                String provinceId = String.valueOf(data.province_id);
                String cityId = String.valueOf(c.city_id);
                String cityTitle = c.city_name;
                dataCity.setProvinceId(provinceId);
                dataCity.setAreaId(cityId);
                dataCity.setAreaName(cityTitle);

                cityChildren.add(dataCity);
            }
            province.setCities(cityChildren);

            String provinceId = String.valueOf(data.province_id);
            String provinceTitle = data.title;
            province.setAreaId(provinceId);
            province.setAreaName(provinceTitle);
            provinces.add(province);
        }
        return provinces;
    }




    //----------选择器，带不限制地区-----------
    public final HashMap<Data, List<Data.City>> allCitiesByProvince = new HashMap<>();
    public final LinkedHashMap<Integer, City> allCitiesById = new LinkedHashMap<>();
    public final List<String> allProvinceNames = new ArrayList<>();
    public final List<List<String>> allCityNamesByProvince = new ArrayList<>();
    @Nullable
    public City findCityInAllByIndex(int provinceIndex, int index) {
        // Same scan as findCityByIndex over the table with the unlimited entry: province 0, index
        // 0 gives that entry and real provinces start at 1.
        for (City city : allCitiesById.values()) {
            if (city.provinceIndex == provinceIndex && city.cityInProvinceIndex == index) {
                return city;
            }
        }
        return null;
    }

    public int getProvinceIdOf(int cityId) {
        City city = citiesById.get(cityId);
        if (city == null) {
            // Unknown city ids yield province id 1.
            return 1;
        }
        return city.provinceId;
    }
}
