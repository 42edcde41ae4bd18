/*
 * Gets the device position from the AMap location service and passes it on. startLocation
 * registers this object for network-based updates. Each report that arrives with error code 0 goes
 * to the optional AddressCallback, to the application's latitude and longitude, and to
 * preferences. With stopAfterUpdate, which is the default, the first report ends the updates
 * whether or not it succeeded. Otherwise stopLocation must be called to release the manager.
 */
package com.welmelor.caiiyuan.util;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.utils.LogUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

public class LocationHelper implements AMapLocationListener {

	private Context context;
	private LocationManagerProxy locationManager = null;
	private boolean stopAfterUpdate = true;
	
	private AddressCallback callback = null;
	
	public LocationHelper(Context context){
		this.context = context;
	}
	
	public LocationHelper(Context context, boolean stopAfterUpdate){
		this.context = context;
		this.stopAfterUpdate = stopAfterUpdate;
	}
	
	/**
	 * Uses network positioning only: the "lbs" provider is requested and GPS is switched off.
	 */
	public void startLocation(){
		locationManager = LocationManagerProxy.getInstance(context);
		locationManager.requestLocationData("lbs", 
				-1, 50, this);
        locationManager.setGpsEnable(false);
	}
	
	public void setCallback(AddressCallback callback){
		this.callback = callback;
	}
	
	/**
	 * Does nothing to the service when location was never started or was already stopped. It
	 * removes this listener before destroying the manager.
	 */
	public void stopLocation(){
		if (locationManager != null) {
	        locationManager.removeUpdates(this);
	        locationManager.destroy();
	    }    
		locationManager = null;
	}
	
	@Override
	public void onLocationChanged(Location arg0) {
	}
	
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			LogUtil.debug("onLocationChanged:" + location.getAMapException().getErrorCode());
		}
		if (location != null && location.getAMapException().getErrorCode() == 0) {
			double lat = location.getLatitude();
			double lon = location.getLongitude();
			LogUtil.debug("lat:" + lat + ", lon:" + lon);

			if(this.callback != null){
				callback.onProvince(location.getProvince());
				callback.onCity(location.getCity());
				callback.onDistrict(location.getDistrict());
			}
			CoreApplication.getInstance(context).setLatitude(lat);
			CoreApplication.getInstance(context).setLongitude(lon);
			
			PreferenceCache cache = PreferenceCache.getInstance(context);
			// Stored as floats, so only about seven significant digits of each coordinate survive.
			cache.setFloat("lontitude_key", (float) lon);
			cache.setFloat("latitude_key", (float) lat);
		}
		
		if(stopAfterUpdate){
			stopLocation();
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
