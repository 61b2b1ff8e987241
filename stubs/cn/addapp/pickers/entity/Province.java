// Stand-in for the addapp pickers' cn.addapp.pickers.entity.Province (not served by any registry): only the members Duta calls.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public List<City> getCities() {
        return cities;
    }
}
