// Stand-in for the addapp pickers' cn.addapp.pickers.listeners.OnLinkageListener (not served by any registry): only the members Duta calls.
package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public interface OnLinkageListener {
    /** county is null when the county wheel is hidden. */
    void onAddressPicked(Province province, City city, County county);
}
