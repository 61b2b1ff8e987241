package org.social.location;

/**
 * 一次定位的结果: 经纬度和解析出的城市 id (0 = 未知, 由服务端按经纬度解析).
 */
public class LocationData {
    public double latitude;
    public double longitude;
    public int cityId;
}
