// Stand-in for the addapp pickers' cn.addapp.pickers.picker.AddressPicker (not served by any registry): only the members
// Duta calls. Linked province and city wheels (Duta always hides the county wheel); submit hands the selection to the
// OnLinkageListener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private boolean hideCounty = false;
    private int selectedProvinceIndex = 0;
    private int selectedCityIndex = 0;
    private OnLinkageListener onLinkageListener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces != null ? provinces : new ArrayList<>();
    }

    /**
     * The flag is stored but never read: no county wheel is built and onSubmit always passes a
     * null county, whereas the library's AddressPicker shows a county wheel unless it is hidden
     * and reports the selected county.
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Selects by name; an unknown or empty city name selects the province's first city. */
    public void setSelectedItem(String province, String city) {
        for (int i = 0; i < provinces.size(); i++) {
            Province p = provinces.get(i);
            if (matches(p, province)) {
                selectedProvinceIndex = i;
                selectedCityIndex = 0;
                List<City> cities = p.getCities();
                for (int j = 0; j < cities.size(); j++) {
                    if (matches(cities.get(j), city)) {
                        selectedCityIndex = j;
                        break;
                    }
                }
                return;
            }
        }
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.onLinkageListener = listener;
    }

    public Province getSelectedProvince() {
        return provinces.isEmpty() ? null : provinces.get(provinceIndex());
    }

    public City getSelectedCity() {
        Province province = getSelectedProvince();
        if (province == null || province.getCities().isEmpty()) {
            return null;
        }
        int index = cityWheel != null ? cityWheel.getValue() : selectedCityIndex;
        return province.getCities().get(Math.min(index, province.getCities().size() - 1));
    }

    @Override
    protected View makeCenterView() {
        if (provinces.isEmpty()) {
            throw new IllegalArgumentException("please initial data at first, can't be empty");
        }
        LinearLayout row = makeWheelRow();
        provinceWheel = makeWheel(row, names(provinces), selectedProvinceIndex);
        cityWheel = makeWheel(row, names(provinces.get(selectedProvinceIndex).getCities()), selectedCityIndex);
        provinceWheel.setOnValueChangedListener((picker, oldValue, newValue) ->
                setWheelValues(cityWheel, names(provinces.get(newValue).getCities()), 0));
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedProvinceIndex = provinceIndex();
        Province province = getSelectedProvince();
        City city = getSelectedCity();
        selectedCityIndex = cityWheel != null ? cityWheel.getValue() : selectedCityIndex;
        if (onLinkageListener != null) {
            onLinkageListener.onAddressPicked(province, city, null);
        }
    }

    private int provinceIndex() {
        return provinceWheel != null ? provinceWheel.getValue() : selectedProvinceIndex;
    }

    private static boolean matches(Area area, String name) {
        if (name == null || name.isEmpty() || area.getAreaName() == null) {
            return false;
        }
        return area.getAreaName().equals(name) || area.getAreaName().startsWith(name) || name.startsWith(area.getAreaName());
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }
}
