/*
 * Stand-in for AMap's LocationManagerProxy (not available): hands on to the platform. A request
 * takes the last known location of the network provider, then GPS, and delivers it on the main
 * thread as an AMapLocation (error code 0, with province, city and district from the platform
 * Geocoder when it answers). With no known location it delivers an AMapLocation whose error
 * code is non-zero (1).
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    /** Error code delivered when the platform knows no location. */
    private static final int ERROR_NO_LOCATION = 1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Request> pending = new ArrayList<Request>();

    private LocationManagerProxy(Context context) {
        this.context = context;
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** Answers once with the last known location; provider, interval and distance are not used. */
    public void requestLocationData(String provider, long minTime, float minDistance,
            AMapLocationListener listener) {
        Request request = new Request(listener);
        pending.add(request);
        mainHandler.post(request);
    }

    public void removeUpdates(AMapLocationListener listener) {
        for (int i = pending.size() - 1; i >= 0; i--) {
            Request request = pending.get(i);
            if (request.listener == listener) {
                mainHandler.removeCallbacks(request);
                pending.remove(i);
            }
        }
    }

    /** Only last known locations are read, so no GPS is switched on or off. */
    public void setGpsEnable(boolean enable) {
    }

    public void destroy() {
        for (Request request : pending) {
            mainHandler.removeCallbacks(request);
        }
        pending.clear();
    }

    private AMapLocation locate() {
        Location last = lastKnown(LocationManager.NETWORK_PROVIDER);
        if (last == null) {
            last = lastKnown(LocationManager.GPS_PROVIDER);
        }
        if (last == null) {
            return new AMapLocation(new Location("lbs"),
                    new AMapLocException(ERROR_NO_LOCATION, "no location known"), null, null, null);
        }
        String province = null;
        String city = null;
        String district = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context)
                        .getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    province = found.get(0).getAdminArea();
                    city = found.get(0).getLocality();
                    district = found.get(0).getSubLocality();
                }
            } catch (IOException | IllegalArgumentException e) {
                // no address: province, city and district stay null
            }
        }
        return new AMapLocation(last, new AMapLocException(0, "ok"), province, city, district);
    }

    private Location lastKnown(String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private final class Request implements Runnable {

        final AMapLocationListener listener;

        Request(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            pending.remove(this);
            listener.onLocationChanged(locate());
        }
    }
}
