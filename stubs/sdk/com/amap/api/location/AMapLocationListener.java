/*
 * Stand-in for AMap's AMapLocationListener (not available): a platform LocationListener that
 * also receives AMapLocation results.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
