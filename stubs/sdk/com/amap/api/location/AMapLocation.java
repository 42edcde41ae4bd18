/*
 * Stand-in for AMap's AMapLocation (not available): a platform Location plus the request's
 * outcome and the province, city and district the platform Geocoder gave (null when unknown).
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

    private final AMapLocException exception;
    private final String province;
    private final String city;
    private final String district;

    AMapLocation(Location location, AMapLocException exception,
            String province, String city, String district) {
        super(location);
        this.exception = exception;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
