// Stand-in for the addapp pickers' cn.addapp.pickers.entity.City (not served by any registry): only the members Duta calls.
package cn.addapp.pickers.entity;

public class City extends Area {
    private String provinceId;

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
